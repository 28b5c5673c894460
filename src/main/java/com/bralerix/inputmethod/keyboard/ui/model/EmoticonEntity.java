package com.bralerix.inputmethod.keyboard.ui.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A text-face (emoticon) pack as it is stored on the device, under its upper-cased key. */
@JsonObject
public class EmoticonEntity {
    @JsonField
    public String key;
    @JsonField
    public String name;
}
