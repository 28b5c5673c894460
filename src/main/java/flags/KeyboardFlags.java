package flags;

/** Keyboard-wide switches: while the entries are locked, the entry bar ignores clicks and shows no popup. */
public final class KeyboardFlags {
    public static boolean entryLocked;

    private KeyboardFlags() {
    }
}
