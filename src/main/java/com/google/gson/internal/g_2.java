package com.google.gson.internal;

import android.view.View;

import java.util.Objects;

/**
 * Small helpers kept under this name: checks, hashing, JSON primitives, the debug-log flag (set by
 * AdManager) and view visibility shortcuts.
 */
public final class g_2 {
    public static boolean debugLog;

    private g_2() {}

    public static void requireNotEmpty(String s, String message) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException(message);
    }

    /** The hash of o spread over all bits, as compact hash tables use it. */
    public static int spreadHash(Object o) {
        int h = o == null ? 0 : o.hashCode();
        return (int) (0x1b873593L * Integer.rotateLeft((int) (h * 0xcc9e2d51L), 15));
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Float a, float b) {
        return a != null && a == b;
    }

    public static uq.h_2 jsonPrimitive(Number n) {
        return n == null ? uq.u_2.a_5 : new uq.r_2(n, false);
    }

    public static uq.h_2 jsonPrimitive(String s) {
        return s == null ? uq.u_2.a_5 : new uq.r_2(s, true);
    }

    public static uq.r_2 asJsonPrimitive(uq.h_2 e) {
        if (e instanceof uq.r_2) return (uq.r_2) e;
        throw new IllegalArgumentException("Element " + e + " is not a JsonPrimitive");
    }

    /** A user action in the keyboard: tells the keyboard's action listener. */
    public static void notifyUserAction() {
        ke.BoardHolder.getListener().onAction();
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
