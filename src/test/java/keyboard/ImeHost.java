package keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

import di.ClipboardDataManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the keyboard service as the system does: window token, input view shown, input started. */
public final class ImeHost {
    private ImeHost() {}

    public static ServiceController<LatinIME> start() {
        ReflectionHelpers.setStaticField(ClipboardDataManager.class, "instance", null);
        state.KeyboardState.getInstance().setActive(false);
        ServiceController<LatinIME> controller = Robolectric.buildService(LatinIME.class).create();
        LatinIME ime = controller.get();
        // What attachToken does once the system has a display area for the keyboard window.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
                ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, new android.os.Binder()));
        ime.setInputView(ime.onCreateInputView());
        ime.showWindow(true);
        // What showSoftInput adds once input has started: the input frame becomes visible.
        ReflectionHelpers.setField(ime, "mShowInputRequested", true);
        ime.updateInputViewShown();
        ime.onStartInputView(new EditorInfo(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** What the system does once an edit field takes focus: input starts on the field's connection. */
    public static void startInput(LatinIME ime, android.widget.EditText field) {
        EditorInfo info = new EditorInfo();
        android.view.inputmethod.InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(android.inputmethodservice.InputMethodService.class, ime, "doStartInput",
                ReflectionHelpers.ClassParameter.from(android.view.inputmethod.InputConnection.class, connection),
                ReflectionHelpers.ClassParameter.from(EditorInfo.class, info),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
