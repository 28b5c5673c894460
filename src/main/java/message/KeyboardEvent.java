package message;

/** An event of the keyboard side: its type code and optional data. */
public class KeyboardEvent {
    public final int type;
    public final Object data;

    public KeyboardEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
