package state;

/** Whether the keyboard prompt is active in the current input session. */
public final class KeyboardState {
    private static final KeyboardState INSTANCE = new KeyboardState();
    private boolean active;

    public static KeyboardState getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
