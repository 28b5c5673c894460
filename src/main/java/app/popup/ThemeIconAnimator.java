/*
 * Shows a short highlight over the keyboard's theme icon: a square popup with a pulsing ripple
 * that closes itself when the ripple ends. ThemeIconEntry creates the animator on bind and posts
 * showRunnable to the icon view after a delay, and dismissPopup cancels a pending show and closes
 * any open popup. At run time the runnable checks again that the icon is attached, the keyboard is
 * up, no panel or floating window is shown and entries are not locked, since any of these can
 * change during the delay.
 */
package app.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.widget.RippleView;

import java.util.Objects;

import anim.BaseEntryAnimator;

import board.BoardManager;

import core.AppHolder;

import flags.KeyboardFlags;

import input.InputViewHolder;

import theme.ThemeManager;

import utils.ErrorReporter;

import window.FloatingWindowManager;

public final class ThemeIconAnimator extends BaseEntryAnimator {
    public ImageView iconView;
    public ThemeIconEntry host;
    public PopupWindow popupWindow;
    public Runnable showRunnable = new Runnable() {
        @Override
        public final void run() {
            if (iconView == null || iconView.getWindowToken() == null) {
                return;
            }
            if (!BoardManager.isKeyboardShown()) {
                return;
            }
            LatinIME ime = LatinIME.instance;
            InputViewHolder viewHolder;
            boolean isPlayBoard = (ime != null && (viewHolder = ime.inputViewHolder) != null
                    && (viewHolder.isPanelShown(viewHolder.boardPanel) || viewHolder.isPanelShown(viewHolder.menuPanel)
                    || viewHolder.isPanelShown(viewHolder.popupPanel) || viewHolder.isPanelShown(viewHolder.floatPanel)));
            //展示状态
            if (!isPlayBoard && !KeyboardFlags.entryLocked && !FloatingWindowManager.getInstance().isShowing()) {
                // The popup side is one and a half suggestion-strip heights; for example, a 40 px
                // strip gives a 60 px square.
                int size = (int) (AppHolder.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height) * 1.5F);
                int color = ThemeManager.Holder.INSTANCE.getColor("colorTypedWord", 0);
                View popupView = LayoutInflater.from(iconView.getContext()).inflate(R.layout.theme_icon_animate_effect, null);
                final RippleView background = popupView.findViewById(R.id.background);
                Objects.requireNonNull(host);
                ((ImageView) popupView.findViewById(com.applovin.sdk.R.id.image)).setImageDrawable(ThemeIconEntry.iconDrawable);
                // A tap on the popup behaves like a tap on the icon itself.
                popupView.setOnClickListener(host.new ThemeIconClickListener());
                popupWindow = new PopupWindow(popupView, size, size);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));

                try {
                    // The offsets centre the popup on the icon. For example, a 48 px icon and a 60
                    // px popup give x = (48 - 60) / 2 = -6 and y = (-48 - 60) / 2 = -54, which
                    // lifts the popup from below the anchor so both centres line up.
                    popupWindow.showAsDropDown(iconView, (iconView.getWidth() - size) / 2, (-iconView.getHeight() - size) / 2);
                    final RippleView.Builder builder = background.getBuilder();
                    builder.duration = (200);
                    builder.startDelay = (0);
                    // Four repeats of a 200 ms cycle, with a radius of half the popup so the
                    // ripple fills the square.
                    builder.repeatCount = (4);
                    builder.repeatMode = (2);
                    builder.radius = (size / 2);
                    builder.color = (color);
                    builder.listener = (new RippleView.AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            // Dismissal is posted to the icon view rather than run inside the
                            // animation callback.
                            iconView.post(new DismissPopupRunnable(ThemeIconAnimator.this));
                        }
                    });
                    builder.start();
                } catch (Exception e) {
                    // A failure while showing is reported at level 1 and swallowed, so the
                    // keyboard keeps running.
                    ErrorReporter.reportWithLevel(e, 1);
                }
            }
        }
    };

    public ThemeIconAnimator(ThemeIconEntry themeIconEntry) {
        super(themeIconEntry);
        host = themeIconEntry;
        iconView = themeIconEntry.iconView;
    }

    public final void dismissPopup() {
        if (iconView == null) {
            return;
        }
        // The pending show is removed first so a delayed run cannot reopen the popup after this
        // dismissal.
        iconView.removeCallbacks(showRunnable);
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.getContentView().clearAnimation();
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            ErrorReporter.reportWithLevel(e, 1);
        }
    }
}
