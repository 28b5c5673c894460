package com.gyf.immersionbar;

/** Stands in for ImmersionBar's BarHide (library not served): which system bar to hide. */
public enum BarHide { FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR }
