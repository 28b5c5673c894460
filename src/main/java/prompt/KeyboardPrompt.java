package prompt;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import feature.FeatureController;
import message.KeyboardEvent;
import state.KeyboardState;

/**
 * The keyboard prompt: once per input session, asks the theme icon to play its ripple, while the
 * remote-configured feature holds the clothes state (at most once per its interval).
 */
public final class KeyboardPrompt {
    private KeyboardPrompt() {
    }

    public static void show(Context context) {
        KeyboardState.getInstance().setActive(true);
        FeatureController features = FeatureController.getInstance();
        features.getClothesState();
        if (!features.clothesEnable()) {
            return;
        }
        EventBus.getDefault().post(new KeyboardEvent(34, null));
    }
}
