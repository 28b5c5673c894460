/*
 * Holds 71 view references, one final field each, set once by a constructor that takes them in
 * field order. Nothing is inflated or looked up: whoever builds it finds every view and passes it
 * in that order, and getRoot returns the outer ConstraintLayout. Apart from rootView, which comes
 * first, fields and arguments go alphabetically by name, so numbered names run 1, 10, 2, 3 rather
 * than 1, 2, 3; keeping that order is the main rule when adding or removing a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the item_keyboard_view_layout layout. */
public final class ItemKeyboardViewLayoutBinding implements ViewBinding {
  /**
   * The outer view, returned by getRoot; keyboardLayout has the same type, so the two can be
   * swapped in a call without a compile error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of 18 FrameLayout fields; each accepts any other's view as an argument, so only their
   * positions in the constructor separate them.
   */
  @NonNull
  public final FrameLayout addition;

  /**
   * An image view like the five icons, so it shares their type and can be confused with them in
   * the argument list.
   */
  @NonNull
  public final AppCompatImageView background;

  /**
   * Typed only as View, so any view fits this argument and divider2's; nothing checks the kind at
   * run time here.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flKbToolbar;

  /**
   * Numbering starts at 3: there is no function1 or function2 field, and function3 to function6
   * are four text views of one type.
   */
  @NonNull
  public final AppCompatTextView function3;

  @NonNull
  public final AppCompatTextView function4;

  @NonNull
  public final AppCompatTextView function5;

  @NonNull
  public final AppCompatTextView function6;

  /**
   * Icons exist for 1, 4, 5, 6 and 8 only; icon1 has no matching iconContainer, while 4, 5, 6 and
   * 8 each have one.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon8;

  /**
   * In name order, iconContainer8 comes right after iconContainer6; a new iconContainer7 would go
   * between them.
   */
  @NonNull
  public final FrameLayout iconContainer4;

  @NonNull
  public final FrameLayout iconContainer5;

  @NonNull
  public final FrameLayout iconContainer6;

  @NonNull
  public final FrameLayout iconContainer8;

  /**
   * A ConstraintLayout separate from rootView; it is the 20th argument, right after
   * iconContainer8.
   */
  @NonNull
  public final ConstraintLayout keyboardLayout;

  /**
   * Ten containers numbered 1 to 10, ordered as text: keyTagContainer1, then keyTagContainer10,
   * then 2 through 9.
   */
  @NonNull
  public final FrameLayout keyTagContainer1;

  /**
   * Second of the ten, not the last: as text, "10" sorts before "2".
   */
  @NonNull
  public final FrameLayout keyTagContainer10;

  @NonNull
  public final FrameLayout keyTagContainer2;

  @NonNull
  public final FrameLayout keyTagContainer3;

  @NonNull
  public final FrameLayout keyTagContainer4;

  @NonNull
  public final FrameLayout keyTagContainer5;

  @NonNull
  public final FrameLayout keyTagContainer6;

  @NonNull
  public final FrameLayout keyTagContainer7;

  @NonNull
  public final FrameLayout keyTagContainer8;

  @NonNull
  public final FrameLayout keyTagContainer9;

  /**
   * A RelativeLayout and a LinearLayout follow, types no other field shares, so the compiler
   * catches either if misplaced.
   */
  @NonNull
  public final RelativeLayout layoutButtonAnimator;

  @NonNull
  public final LinearLayout layoutFunction;

  /**
   * popup and popupContent are both FrameLayouts and sit side by side, so swapping them compiles.
   */
  @NonNull
  public final FrameLayout popup;

  @NonNull
  public final FrameLayout popupContent;

  /**
   * Ten tags in text order, tag1, tag10, then tag2 up to tag9, as with the key tag containers.
   */
  @NonNull
  public final AppCompatTextView tag1;

  @NonNull
  public final AppCompatTextView tag10;

  @NonNull
  public final AppCompatTextView tag2;

  @NonNull
  public final AppCompatTextView tag3;

  @NonNull
  public final AppCompatTextView tag4;

  @NonNull
  public final AppCompatTextView tag5;

  @NonNull
  public final AppCompatTextView tag6;

  @NonNull
  public final AppCompatTextView tag7;

  @NonNull
  public final AppCompatTextView tag8;

  @NonNull
  public final AppCompatTextView tag9;

  /**
   * The 27 tv fields run in text order: tv1, tv10 to tv19, tv2, tv20 to tv27, then tv3 to tv9. For
   * example, tv2 is the 12th of them, after tv1 and the ten from tv10 to tv19.
   */
  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv11;

  @NonNull
  public final AppCompatTextView tv12;

  @NonNull
  public final AppCompatTextView tv13;

  @NonNull
  public final AppCompatTextView tv14;

  @NonNull
  public final AppCompatTextView tv15;

  @NonNull
  public final AppCompatTextView tv16;

  @NonNull
  public final AppCompatTextView tv17;

  @NonNull
  public final AppCompatTextView tv18;

  @NonNull
  public final AppCompatTextView tv19;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv20;

  @NonNull
  public final AppCompatTextView tv21;

  @NonNull
  public final AppCompatTextView tv22;

  @NonNull
  public final AppCompatTextView tv23;

  @NonNull
  public final AppCompatTextView tv24;

  @NonNull
  public final AppCompatTextView tv25;

  @NonNull
  public final AppCompatTextView tv26;

  @NonNull
  public final AppCompatTextView tv27;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  /**
   * tv9 is the last field and the last constructor argument, the 71st.
   */
  @NonNull
  public final AppCompatTextView tv9;

  /**
   * Takes all 71 views in field order. Of them, 41 are AppCompatTextView, 18 FrameLayout, 6
   * AppCompatImageView, 2 ConstraintLayout and 2 plain View, so within each group the compiler
   * cannot catch a wrong position; a call must be checked by name against this list.
   */
  public ItemKeyboardViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addition,
      @NonNull AppCompatImageView background,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull FrameLayout flKbToolbar,
      @NonNull AppCompatTextView function3,
      @NonNull AppCompatTextView function4,
      @NonNull AppCompatTextView function5,
      @NonNull AppCompatTextView function6,
      @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5,
      @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView icon8,
      @NonNull FrameLayout iconContainer4,
      @NonNull FrameLayout iconContainer5,
      @NonNull FrameLayout iconContainer6,
      @NonNull FrameLayout iconContainer8,
      @NonNull ConstraintLayout keyboardLayout,
      @NonNull FrameLayout keyTagContainer1,
      @NonNull FrameLayout keyTagContainer10,
      @NonNull FrameLayout keyTagContainer2,
      @NonNull FrameLayout keyTagContainer3,
      @NonNull FrameLayout keyTagContainer4,
      @NonNull FrameLayout keyTagContainer5,
      @NonNull FrameLayout keyTagContainer6,
      @NonNull FrameLayout keyTagContainer7,
      @NonNull FrameLayout keyTagContainer8,
      @NonNull FrameLayout keyTagContainer9,
      @NonNull RelativeLayout layoutButtonAnimator,
      @NonNull LinearLayout layoutFunction,
      @NonNull FrameLayout popup,
      @NonNull FrameLayout popupContent,
      @NonNull AppCompatTextView tag1,
      @NonNull AppCompatTextView tag10,
      @NonNull AppCompatTextView tag2,
      @NonNull AppCompatTextView tag3,
      @NonNull AppCompatTextView tag4,
      @NonNull AppCompatTextView tag5,
      @NonNull AppCompatTextView tag6,
      @NonNull AppCompatTextView tag7,
      @NonNull AppCompatTextView tag8,
      @NonNull AppCompatTextView tag9,
      @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv10,
      @NonNull AppCompatTextView tv11,
      @NonNull AppCompatTextView tv12,
      @NonNull AppCompatTextView tv13,
      @NonNull AppCompatTextView tv14,
      @NonNull AppCompatTextView tv15,
      @NonNull AppCompatTextView tv16,
      @NonNull AppCompatTextView tv17,
      @NonNull AppCompatTextView tv18,
      @NonNull AppCompatTextView tv19,
      @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv20,
      @NonNull AppCompatTextView tv21,
      @NonNull AppCompatTextView tv22,
      @NonNull AppCompatTextView tv23,
      @NonNull AppCompatTextView tv24,
      @NonNull AppCompatTextView tv25,
      @NonNull AppCompatTextView tv26,
      @NonNull AppCompatTextView tv27,
      @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6,
      @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv8,
      @NonNull AppCompatTextView tv9) {
    // Each field gets its own parameter, one for one, so two fields hold the same view only if the
    // caller passes it twice.
    this.rootView = rootView;
    this.addition = addition;
    this.background = background;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flKbToolbar = flKbToolbar;
    this.function3 = function3;
    this.function4 = function4;
    this.function5 = function5;
    this.function6 = function6;
    this.icon1 = icon1;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon8 = icon8;
    this.iconContainer4 = iconContainer4;
    this.iconContainer5 = iconContainer5;
    this.iconContainer6 = iconContainer6;
    this.iconContainer8 = iconContainer8;
    this.keyboardLayout = keyboardLayout;
    this.keyTagContainer1 = keyTagContainer1;
    this.keyTagContainer10 = keyTagContainer10;
    this.keyTagContainer2 = keyTagContainer2;
    this.keyTagContainer3 = keyTagContainer3;
    this.keyTagContainer4 = keyTagContainer4;
    this.keyTagContainer5 = keyTagContainer5;
    this.keyTagContainer6 = keyTagContainer6;
    this.keyTagContainer7 = keyTagContainer7;
    this.keyTagContainer8 = keyTagContainer8;
    this.keyTagContainer9 = keyTagContainer9;
    this.layoutButtonAnimator = layoutButtonAnimator;
    this.layoutFunction = layoutFunction;
    this.popup = popup;
    this.popupContent = popupContent;
    this.tag1 = tag1;
    this.tag10 = tag10;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.tag9 = tag9;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, not keyboardLayout, although both are ConstraintLayouts.
    return rootView;
  }
}
