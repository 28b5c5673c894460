package com.android.inputmethod.core.dictionary.internal;

/** A dictionary of the input method; its type is "main", "user", "history", "hot", ... */
public abstract class Dictionary {
    public final String mDictType;

    protected Dictionary(String dictType) {
        mDictType = dictType;
    }
}
