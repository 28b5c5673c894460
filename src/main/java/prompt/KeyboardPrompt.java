package prompt;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import message.KeyboardEvent;
import state.KeyboardState;

/** The keyboard prompt: once per input session, asks the theme icon to play its ripple. */
public final class KeyboardPrompt {
    private KeyboardPrompt() {
    }

    public static void show(Context context) {
        KeyboardState.getInstance().setActive(true);
        EventBus.getDefault().post(new KeyboardEvent(34, null));
    }
}
