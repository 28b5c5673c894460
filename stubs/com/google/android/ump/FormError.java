// Stands in for Google's User Messaging Platform (com.google.android.ump.FormError).
package com.google.android.ump;

public final class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) { this.code = code; this.message = message; }

    public int getErrorCode() { return code; }

    public String getMessage() { return message; }
}
