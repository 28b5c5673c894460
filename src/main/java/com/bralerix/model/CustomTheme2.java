/*
 * Holds the DIY maker's mutable theme state and turns it into key and popup drawables. shape()
 * reads the colours, opacity and ButtonInfo as they stand at the call, so drawables made before a
 * setter call keep the old look. setKeyBorderStyle is the only path that changes buttonInfo, and
 * it also resets textColor from it.
 */
package com.bralerix.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import ym.ColorUtils;

/** The theme being made in the DIY maker: colours, key border style and opacity, blur, key effect. */
public class CustomTheme2 {
    private int textColor = Color.WHITE;
    private int hintLabelColor = Color.LTGRAY;
    private int dividerColor = Color.GRAY;
    private int popupBackgroundColor = Color.DKGRAY;
    private int keyColor = Color.WHITE;
    private int functionKeyColor = Color.LTGRAY;
    /**
     * Starts fully opaque; shape() applies it to each key fill via ColorUtils.withAlpha.
     */
    private int keyBorderOpacity = 255;
    private int keyBorderStyle;
    private ButtonInfo buttonInfo = ButtonInfo.getDefault();
    private ButtonEffectItem buttonEffect;
    private float blur = 1f;
    private boolean saved;
    private Sound sound;

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public int getHintLabelColor() { return hintLabelColor; }
    public void setHintLabelColor(int color) { hintLabelColor = color; }
    public int getDividerColor() { return dividerColor; }
    public int getPopupBackgroundColor() { return popupBackgroundColor; }
    public void setPopupBackgroundColor(int color) { popupBackgroundColor = color; }
    public int getKeyBorderOpacity() { return keyBorderOpacity; }
    public void setKeyBorderOpacity(int alpha) { keyBorderOpacity = alpha; }
    public int getKeyBorderStyle() { return keyBorderStyle; }
    public ButtonInfo getButtonInfo() { return buttonInfo; }
    public ButtonEffectItem getButtonEffect() { return buttonEffect; }
    public void setButtonEffect(ButtonEffectItem effect) { buttonEffect = effect; }
    public float getBlur() { return blur; }
    public void setBlur(float blur) { this.blur = blur; }
    public boolean isSaved() { return saved; }
    public void setSaved(boolean saved) { this.saved = saved; }
    public Sound getSound() { return sound; }
    public void setSound(Sound sound) { this.sound = sound; }

    /** Style 0 = dividers only, 1 = letter keys drawn, 2 = letter, function and space keys drawn; the labels take the button's colour. */
    public void setKeyBorderStyle(int style, ButtonInfo info) {
        keyBorderStyle = style;
        // A null info keeps the current buttonInfo, yet textColor is still reset from it,
        // overwriting any value set through setTextColor.
        if (info != null) buttonInfo = info;
        textColor = buttonInfo.textColor;
    }

    /**
     * Letter keys and the space key share keyColor; function keys use functionKeyColor.
     */
    public Drawable createKeyBackground(Context context) { return shape(context, keyColor); }

    public Drawable createFunctionKeyBackground(Context context) { return shape(context, functionKeyColor); }

    public Drawable createSpaceKeyBackground(Context context) { return shape(context, keyColor); }

    public Drawable createPopupDrawable(Context context) {
        // The cast holds because shape() always builds a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) shape(context, popupBackgroundColor);
        // Replaces the fill that shape() set, so keyBorderOpacity does not reach the popup; only
        // the corner radius from shape() is kept.
        drawable.setColor(popupBackgroundColor);
        return drawable;
    }

    private Drawable shape(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.withAlpha(keyBorderOpacity, color));
        // Flat buttons get square corners; otherwise the radius is 6dp, for example 18 px at
        // density 3.
        drawable.setCornerRadius(buttonInfo.isFlat() ? 0f : 6f * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
