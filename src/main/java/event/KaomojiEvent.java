package event;

/** EventBus event from a keyboard panel; code 17 commits the text to the editor. */
public class KaomojiEvent {
    public static final int COMMIT_TEXT = 17;
    public final int code;
    public final String text;

    public KaomojiEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
