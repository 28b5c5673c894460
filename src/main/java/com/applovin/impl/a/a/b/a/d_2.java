/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The constructor stores
 * a target object and an integer kind, and onClick switches on kind, casts target to the type that
 * branch expects and runs that branch's action. The kind and target pairing is fixed at
 * construction and never checked, so a target of the wrong type fails with ClassCastException on
 * the first click. The branches cover player track selection, search view expansion, clearing a
 * text field, keyboard click effects and boards, and opening or closing activities and dialogs.
 * Kind 0 and the default branch pass the clicked view on to a static method of the target's class.
 */
package com.applovin.impl.a.a.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.f;
import androidx.fragment.app.FragmentActivity;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.facebook.internal.o_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.internal.x_2;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.m_2;
import com.google.gson.internal.g_2;
import com.ikeyboard.theme.black.pink.simple.R;
import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.WebViewActivity;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.settings.AppSettingsActivity;


import java.util.Objects;

import m4.j1_2;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import britenix.BritenixListAdapter;

import board.BoardManager;
import wg.EffectRenderer;

import boardtype.BoardType;

import wp.l_2;

import action.ShareHelper;

import redeem.RedeemDialog;

import feedback.KeyFeedback;

import clipboard.ClipboardEntry;

import widget.EntryButton;

import entry.BaseEntry;

import menu.MenuEntryItem;

import app.core.AppUtils;

import tracker.StatsTracker;

import util.InputMethodUtils;

import analytics.AnalyticsParams;

import analytics.Analytics;

import track.ThemeTrackHelper;

import home.HomeFragment;

import wallpaper.ui.WallpaperHomeFragment;

import prompt.PromptDialog;

import unlock.dialog.UnlockDialogFragment;

import adapter.UnlockHost;

import ui.appexchange.AppExchangeDialogFragment;

/**
 * Shared click listener; {@link #kind} selects which handler runs on {@link #target}.
 */
public final class d_2 implements View.OnClickListener {
    /**
     * Values 0 to 17 pick a case below; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The chosen branch casts this object to its own expected type, and no branch checks that type
     * with instanceof first.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, which is the reverse of the field order above.
     */
    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in return, so no branch falls through into the next one.
        switch (kind) {
            case 0:
                c.a((c) target, view);
                return;
            case 1: {
                StyledPlayerControlView.a_2 holder = (StyledPlayerControlView.a_2) target;
                // A null player means none is attached, and the click is then ignored.
                j1_2 player = holder.this$0$.v0;
                // Track parameters are rebuilt only when a player exists and its l(29) check
                // passes; otherwise the popup stays open and nothing changes.
                if (player != null && player.l(29)) {
                    // Takes the player's current parameters from p(), runs them through a builder
                    // chain with b(1) and h(1), and hands the result back through f.
                    holder.this$0$.v0.f(
                            holder.this$0$.v0.p()
                                    .a()
                                    .b(1)
                                    .h(1)
                                    .a());
                    // Slot 1 of the settings label array now shows the auto track-selection
                    // string, so the label matches what was just applied before the popup closes.
                    holder.this$0$.f.b[1] = holder.this$0$.getResources().getString(R.string.exo_track_selection_auto);
                    holder.this$0$.k.dismiss();
                }
                return;
            }
            case 2: {
                SearchView searchView = (SearchView) target;
                // Nothing happens if the view is already shown or is still showing, so repeated
                // clicks do not restart the transition.
                if (!searchView.y.equals(SearchView.b_2.SHOWN)
                        && !searchView.y.equals(SearchView.b_2.SHOWING)) {
                    m_2 helper = searchView.o;
                    // When helper.m is set, its menu and text are mirrored into the expanded view;
                    // without it, only the content is hidden and a different runnable is posted.
                    if (helper.m != null) {
                        if (helper.a.c()) {
                            helper.a.d();
                        }

                        // The state becomes SHOWING before the menu work, so the guard above turns
                        // away further clicks until the transition ends.
                        helper.a.setTransitionState(SearchView.b_2.SHOWING);
                        Menu menu = helper.g.getMenu();
                        if (menu != null) {
                            // Clearing first stops items from an earlier inflation from piling up
                            // when the menu is inflated again below.
                            menu.clear();
                        }

                        // A resource id of -1 means there is no menu. The toolbar is shown only
                        // when a resource exists and flag u on the search view is set; otherwise
                        // it is GONE.
                        if (helper.m.getMenuResId() != -1 && helper.a.u) {
                            helper.g.inflateMenu(helper.m.getMenuResId());
                            ViewGroup menuItemView = x_2.a(helper.g);
                            if (menuItemView != null) {
                                // Each child of the mirrored menu is made non-clickable and
                                // non-focusable, so the icons display but cannot take touches or
                                // focus.
                                for(int i = 0; i < menuItemView.getChildCount(); ++i) {
                                    View iconView = menuItemView.getChildAt(i);
                                    iconView.setClickable(false);
                                    iconView.setFocusable(false);
                                    iconView.setFocusableInTouchMode(false);
                                }
                            }

                            helper.g.setVisibility(View.VISIBLE);
                        } else {
                            helper.g.setVisibility(View.GONE);
                        }

                        helper.i.setText(helper.m.getText());
                        // Puts the cursor after the copied text; for "abc" the selection index is
                        // 3.
                        helper.i.setSelection(helper.i.getText().length());
                        // The content is hidden now, and the posted runnable runs only after this
                        // click handler returns.
                        helper.c.setVisibility(View.INVISIBLE);
                        helper.c.post(new androidx.appcompat.app.b_2(helper, 18));
                    } else {
                        if (helper.a.c()) {
                            View searchViewRef = helper.a;
                            Objects.requireNonNull(searchViewRef);
                            // requireNonNull throws on a null view before the runnable is queued
                            // with its 150 ms delay.
                            searchViewRef.postDelayed(new f(searchViewRef, 17), 150L);
                        }

                        helper.c.setVisibility(View.INVISIBLE);
                        helper.c.post(new androidx.camera.core.impl.m_2(helper, 17));
                    }

                    // This runs after either path, so the view is marked modal for accessibility
                    // whichever branch ran.
                    searchView.setModalForAccessibility(true);
                }
                return;
            }
            case 3: {
                com.google.android.material.textfield.d_2 delegate = (com.google.android.material.textfield.d_2) target;
                EditText editText = delegate.i;
                // If the delegate has no edit text, the click does nothing and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    // getText() can return null; clearing is then skipped, but q() still runs.
                    if (text != null) {
                        text.clear();
                    }

                    delegate.q();
                }
                return;
            }
            case 4: {
                KeyboardViewLayout layout = (KeyboardViewLayout) target;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                int id = view.getId();
                // A click on the root view itself, or any click while mode equals 1, plays no
                // sound and no effect.
                if (id != R.id.kbRootView && layout.mode != 1) {
                    KeyFeedback.getInstance().playClick();
                    ButtonEffectItem item = layout.buttonEffectItem;
                    if (item != null) {
                        // Any failure while reading the path, decoding or playing is swallowed.
                        // The click sound has already played, so only the visual effect is lost.
                        try {
                            String imagePath = item.getCurrentImagePath();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "item.currentImagePath");
                            // An empty path skips decoding and the effect entirely.
                            if (!TextUtils.isEmpty(imagePath)) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                EffectRenderer.play(layout.binding.layoutButtonAnimator, item.effectType, bitmap, view);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return;
            }
            case 5:
                // The entry is only null-checked here; the clipboard board is then shown through
                // the manager.
                Objects.requireNonNull((ClipboardEntry) target);
                BoardManager.showBoard(BoardType.BOARD_CLIPBOARD);
                return;
            case 6:
                ((EntryButton) target).handleClick();
                // Event code 38 is posted on the default EventBus only after handleClick has run.
                android.support.v4.media.KeyboardEvents.post(38, null, EventBus.getDefault());
                return;
            case 7: {
                BaseEntry entryItem = (MenuEntryItem) target;
                Objects.requireNonNull(entryItem);
                // In debug mode the whole block is skipped, so there is no board switch, no event
                // and no change to the red dot.
                if (!AppUtils.debugMode) {
                    g_2.notifyUserAction();
                    BritenixListAdapter.getInstance().dismiss();
                    EditorInfo editorInfo = LatinIME.instance.getCurrentInputEditorInfo();
                    // The stats record needs the editor's package name, so it is skipped when no
                    // editor info is available.
                    if (editorInfo != null) {
                        StatsTracker.getInstance().record(4, editorInfo.packageName);
                    }

                    BoardManager.switchBoard(BoardType.BOARD_MENU, null);
                    android.support.v4.media.KeyboardEvents.post(3, null, EventBus.getDefault());
                    // INVISIBLE, so the dot stays in the layout and keeps its space.
                    entryItem.holder.id(R.id.entry_red_dot).view.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 8: {
                LanguageChooserActivity activity = (LanguageChooserActivity) target;
                Objects.requireNonNull(activity);
                // The clicked view hides itself along with the title. The search icon switches to
                // its close image, and the search layout appears with the soft keyboard aimed at
                // its field.
                view.setVisibility(View.GONE);
                activity.titleView.setVisibility(View.GONE);
                activity.searchIcon.setImageResource(R.drawable.ic_language_search_close);
                activity.searchLayout.setVisibility(View.VISIBLE);
                InputMethodUtils.showSoftInput(activity, activity.searchEditText);
                EventTracker.trackEvent("language", "search_click", "click", null);
                return;
            }
            case 9: {
                WebViewActivity activity = (WebViewActivity) target;
                // Closing the activity is the only action; no result is set.
                activity.finish();
                return;
            }
            case 10: {
                StickerDetailActivity activity = (StickerDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ShareHelper.share(activity, activity.getString(R.string.sticker_share_content));
                return;
            }
            case 11: {
                AppExchangeDialogFragment dialog = (AppExchangeDialogFragment) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Analytics.report("app_exchange", "exit_click", dialog.buildTrackExtra());
                dialog.dismiss();
                return;
            }
            case 12: {
                RedeemDialog dialog = (RedeemDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context requireContext = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intent intent = MainActivity.Companion.createIntent(requireContext);
                // The MORE_APPS extra is set to true on the intent that starts MainActivity.
                intent.putExtra("MORE_APPS", true);
                dialog.startActivity(intent);
                dialog.dismissAllowingStateLoss();
                Activity requireActivity = dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The hosting activity is finished unless it is already a MainActivity, so a
                // MainActivity host stays open under the new intent.
                if (!(requireActivity instanceof MainActivity)) {
                    requireActivity.finish();
                }

                // Analytics gets the nullable getContext() value together with params built from
                // requireContext(), which throws if the dialog has no context.
                Context context = dialog.getContext();
                Context requiredContext = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                Analytics.trackEvent(context, "redeem_pop", "continue_click", AnalyticsParams.fromContext(requiredContext));
                return;
            }
            case 13: {
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$this_run");
                Intent intent = new Intent(context, SetupKeyboardActivity.class);
                // extra_warning_bar is passed as true to the setup screen.
                intent.putExtra("extra_warning_bar", true);
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a Context
                // that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            case 14: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CreateThemeActivity.IntentFactory factory = CreateThemeActivity.intentFactory;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The create-theme intent is built with the tracking tag "Home" from the
                // fragment's activity, which requireActivity throws for if it is detached.
                Intent intent = factory.newIntent(requireActivity, ThemeTrackHelper.build("Home"));
                fragment.startActivity(intent);
                return;
            }
            case 15: {
                WallpaperHomeFragment fragment = (WallpaperHomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // requireActivity throws if the fragment is detached, so the settings screen
                // starts only from an attached fragment.
                AppSettingsActivity.Companion.start(requireActivity);
                return;
            }
            case 16: {
                l_2 second = (l_2) target;
                Intrinsics.checkNotNullParameter(second, "$second");
                // The callback is invoked with Boolean.TRUE, and its result is ignored.
                second.invoke(Boolean.TRUE);
                return;
            }
            case 17: {
                UnlockDialogFragment dialog = (UnlockDialogFragment) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                UnlockHost resultView = dialog.getPresenter();
                // Apply and the click report each depend on the presenter being set; the dialog
                // is dismissed either way.
                if (resultView != null) {
                    resultView.applyItem();
                }

                // The presenter is fetched again rather than reused, so a presenter cleared during
                // applyItem skips the report.
                UnlockHost resultView2 = dialog.getPresenter();
                if (resultView2 != null) {
                    resultView2.trackAction("apply_click");
                }

                dialog.dismissAllowingStateLoss();
                return;
            }
            default:
                // Kinds outside 0 to 17 end here; the target must then be a com.vungle.ads.b_2, or
                // the cast throws.
                com.vungle.ads.b_2.f((com.vungle.ads.b_2) target, view);
        }
    }
}
