package ke;

import android.view.View;

/** Base of a keyboard sub-board holder: keeps the board's view; the listener hears every user action. */
public class BoardHolder {
    public interface ActionListener {
        void onAction();
    }

    private static ActionListener listener = () -> { };
    public Object rootView;

    public BoardHolder(View view) {
        rootView = view;
    }

    public static ActionListener getListener() {
        return listener;
    }

    public static void setListener(ActionListener actionListener) {
        listener = actionListener;
    }
}
