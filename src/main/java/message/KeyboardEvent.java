package message;

/** EventBus event about the keyboard; type 34 asks the theme icon to play its prompt. */
public class KeyboardEvent {
    public static final int THEME_ICON_PROMPT = 34;
    public final int type;

    public KeyboardEvent(int type) {
        this.type = type;
    }
}
