package com.quaberia.diy.theme.complete.model

/** Whether the new theme has parts that still wait for an unlock. */
enum class DiyThemeState { LOCKED, UNLOCKED }
