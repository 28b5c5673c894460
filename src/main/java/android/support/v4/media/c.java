package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import message.KeyboardEvent;

/** Posts a keyboard event with its code and data on the given bus. */
public final class c {
    public static void l(int type, Object data, EventBus bus) {
        bus.post(new KeyboardEvent(type, data));
    }
}
