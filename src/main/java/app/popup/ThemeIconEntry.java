/*
 * Toolbar entry for the keyboard's theme shortcut. Binding registers it on EventBus, takes the
 * icon view and its drawable, sets the click listener and creates a ThemeIconAnimator, and
 * unbinding reverses the registration and closes any popup. Keyboard events on the main thread
 * either end the highlight or, for type 34 while the icon is visible, count a show, store its time
 * and schedule the animator after 300 ms. A click reports the theme name and whether the highlight
 * was running, hides the keyboard, switches the board to the menu and opens EntryActivity.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.inputmethod.latin.LatinIME;
import com.google.gson.internal.g_2;
import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.ui.entry.EntryActivity;

import java.util.Objects;

import core.AppHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import board.BoardManager;

import boardtype.BoardType;

import entry.BaseEntry;

import feedback.KeyFeedback;

import flags.KeyboardFlags;

import message.KeyboardEvent;

import source.EntrySource;

import theme.ThemeManager;

import prefs.Prefs;

public final class ThemeIconEntry extends BaseEntry {
    /**
     * Static so the animator's popup can show the same image; it holds the drawable of the most
     * recently bound icon.
     */
    public static Drawable iconDrawable;
    /**
     * Set on a type 34 show and cleared on dismissal or unbind; the click event reports it.
     */
    public boolean animating;
    public ImageView iconView;
    public ThemeIconAnimator animator;

    public ThemeIconEntry() {
        super(1);
    }

    @Override
    public final void onUnbind() {
        // Expects onBind to have run first, because animator is only created there.
        EventBus.getDefault().unregister(this);
        animator.dismissPopup();
        animating = false;
    }

    @Override
    public final void onBind(EntryModel entryModel) {
        EventBus.getDefault().register(this);
        iconView = (ImageView) holder.id(R.id.entry_image_button).view;
        iconDrawable = iconView.getDrawable();
        holder.view.setOnClickListener(new ThemeIconClickListener());
        animator = new ThemeIconAnimator(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyboardEvent eventMsg) {
        // All listed types except 34 end the highlight the same way; any other type is ignored.
        switch (eventMsg.type) {
            case 2:
            case 3:
            case 4:
            case 28:
            case 30:
            case 41:
                animator.dismissPopup();
                animating = false;
                break;
            case 22:
                animator.dismissPopup();
                animating = false;
                break;
            case 34:
                // Only a visible icon gets the highlight. Any open popup is closed first, then the
                // incremented show count and the current time are stored before the show is
                // posted. The event and the animating flag are still set when the animator has no
                // icon view.
                if (iconView.isShown()) {
                    ThemeIconAnimator iconAnimator = this.animator;
                    if (iconAnimator.iconView != null) {
                        iconAnimator.dismissPopup();
                        Prefs.putInt("theme_anim_show_count_v2", ++iconAnimator.showCount);
                        Prefs.putLong("theme_anim_first_show_time_v2", System.currentTimeMillis());
                        iconAnimator.iconView.postDelayed(iconAnimator.showRunnable, 300L);
                    }
                    EventTracker.trackEvent("function_theme_icon", "special_show", "item", null, null);
                    animating = true;
                }
                break;
        }
    }

    public final class ThemeIconClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Clicks are ignored while entries are locked, the same flag that blocks the
            // highlight.
            if (KeyboardFlags.entryLocked) {
                return;
            }
            g_2.notifyUserAction();
            KeyFeedback.getInstance().playClick();
            Objects.requireNonNull(animator);
            Prefs.putBoolean("theme_icon_clicked_v2", true);
            dockExpended2ThemeWithAnim();
        }

        private void dockExpended2ThemeWithAnim() {
            boolean wasAnimating = animating;
            ThemeManager manager = ThemeManager.Holder.INSTANCE;
            String themeName = manager.getCurrentTheme().getName();
            boolean empty = TextUtils.isEmpty(themeName);
            String customName = "custom";
            // An empty name falls back by theme type. Type 3 reports custom whatever its name, so
            // type 3 named Pink reports custom, and type 1 with an empty name reports default.
            if (empty) {
                // theme type 3 is a custom theme
                if (manager.getThemeType() == 3) {
                    themeName = "custom";
                } else {
                    themeName = "default";
                }
            }
            String reportedName = 3 != manager.getThemeType() ? themeName : customName;
            EventTracker.Extra extra = new EventTracker.Extra();
            extra.bundle.putString("animation", String.valueOf(wasAnimating));
            extra.bundle.putString("theme_name", reportedName);
            EventTracker.reportEvent("plugin_tab", "theme_shortcut", "item", extra);
            Objects.requireNonNull(ThemeIconEntry.this);
            // The keyboard window is hidden and the board set to the menu before the activity
            // starts.
            LatinIME.instance.hideWindow();
            BoardManager.updateBoard(BoardType.BOARD_MENU);
            Context context = AppHolder.getInstance().getContext();
            Class activity = EntryActivity.class;
            Intent intent = new Intent(context, activity);
            intent.putExtra("MORE_APPS", true);
            // NEW_TASK is needed because the start goes through the application context rather
            // than an activity; CLEAR_TOP reuses an existing EntryActivity at the top instead of
            // stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Set just before the start so it labels this launch.
            EntrySource.from = "keyboard_theme_toolbar";
            AppHolder.getInstance().getContext().startActivity(intent);
        }
    }
}
