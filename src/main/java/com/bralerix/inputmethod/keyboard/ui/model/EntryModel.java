package com.bralerix.inputmethod.keyboard.ui.model;

/** What an entry of the keyboard's entry bar is bound with. */
public final class EntryModel {
}
