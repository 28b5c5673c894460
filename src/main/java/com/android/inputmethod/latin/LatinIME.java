package com.android.inputmethod.latin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ah.InputBoardView;
import board.BoardManager;
import di.ClipboardDataManager;
import ke.BoardHolder;
import boardtype.BoardType;
import emoji.EmojiModule;
import event.KaomojiEvent;
import input.InputViewHolder;
import state.KeyboardState;

/** The keyboard service: builds the input view with its panels and commits the text the panels pick. */
public class LatinIME extends InputMethodService {
    public static final long PROMPT_DELAY_MS = 500L;
    public static LatinIME instance;
    public InputViewHolder inputViewHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = this::onClipChanged;
    private ClipboardManager clipboard;

    /** Payload of the delayed work run by androidx.room.a_2 case 3. */
    public static final class WorkCallback {
        public final LatinIME this$0;

        public WorkCallback(LatinIME ime) {
            this$0 = ime;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EmojiModule.initialize(this);
        EventBus.getDefault().register(this);
        // Any action in a panel counts as the user being active, so the prompt stays away.
        BoardHolder.setListener(() -> KeyboardState.getInstance().setActive(true));
        clipboard = getSystemService(ClipboardManager.class);
        clipboard.addPrimaryClipChangedListener(clipListener);
    }

    /** Keeps each text copied anywhere in the clipboard history. */
    private void onClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(this);
        if (text != null && text.length() > 0) {
            ClipboardDataManager.getInstance().add(text.toString());
        }
    }

    @Override
    public View onCreateInputView() {
        BoardManager.reset();
        if (inputViewHolder != null) {
            inputViewHolder.release();
        }
        inputViewHolder = new InputViewHolder(this);
        return inputViewHolder.root;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        BoardManager.showBoard(BoardType.BOARD_INPUT);
        // A theme applied in the app since the keyboard was last shown is drawn now.
        if (BoardManager.getBoard(BoardType.BOARD_INPUT) instanceof InputBoardView board) {
            board.showCurrentTheme();
        }
        handler.postDelayed(new androidx.room.a_2(new WorkCallback(this), 3), PROMPT_DELAY_MS);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        handler.removeCallbacksAndMessages(null);
        BoardManager.closeExtraBoards();
        KeyboardState.getInstance().setActive(false);
    }

    /** Closes the extra boards and popups before the input board is shown again. */
    public void resetBoards() {
        BoardManager.closeExtraBoards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKaomojiEvent(KaomojiEvent event) {
        InputConnection ic = getCurrentInputConnection();
        if (event.code == KaomojiEvent.COMMIT_TEXT && ic != null) {
            ic.commitText(event.text, 1);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        clipboard.removePrimaryClipChangedListener(clipListener);
        if (inputViewHolder != null) {
            inputViewHolder.release();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
