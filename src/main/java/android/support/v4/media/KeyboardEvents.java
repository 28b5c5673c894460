package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import message.KeyboardEvent;

/** Posts a keyboard event with its code and data on the given bus. */
public final class KeyboardEvents {
    public static void post(int type, Object data, EventBus bus) {
        bus.post(new KeyboardEvent(type, data));
    }
}
