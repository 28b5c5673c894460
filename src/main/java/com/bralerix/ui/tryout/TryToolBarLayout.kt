/*
 * A horizontal toolbar that inflates its own layout and shows a theme's title and logo, plus a
 * back button that calls navigationListener. refreshCurrentTheme reads the selected theme from
 * ThemeManager. loadThemePreview resolves a package name by trying the host app, then asset, DIY,
 * downloaded and local themes in turn, and stops at the first match. Every path writes tvTitle and
 * hands ivThemeLogo to g_2.setVisible or g_2.setGone, and themeName reads back whatever title was
 * last written.
 */
package com.bralerix.ui.tryout

import ai.AiTheme
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import theme.ThemeManager

class TryToolBarLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val ivThemeLogo: AppCompatImageView
    private val tvTitle: AppCompatTextView
    private val ivBack: AppCompatImageView
    /**
     * Reads the text currently on screen, so it is empty before any refresh and after
     * setTitle(null).
     */
    val themeName: String get() = tvTitle.text.toString()
    /**
     * The listener is read at click time, so it can be assigned after construction; while it is
     * null, back taps do nothing.
     */
    var navigationListener: (() -> Unit)? = null

    init {
        orientation = DEFAULT_ORIENTATION
        // attachToRoot is true, so the inflated children become children of this view; the
        // findViewById calls below depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.tryout_toolbar_layout, this, true)

        ivBack = findViewById(R.id.ivBack)
        ivThemeLogo = findViewById(R.id.ivThemeLogo)
        tvTitle = findViewById(R.id.tvTitle)
        ivBack.setOnClickListener {
            navigationListener?.invoke()
        }

        // logo size
        resources.getDimensionPixelSize(R.dimen.tryout_toolbar_logo_size)

    }

    /**
     * A null drawable is handed to g_2.setGone rather than set on the view.
     */
    private fun setIconDrawable(theme: Drawable?) {
        if (theme != null) {
            ivThemeLogo.setImageDrawable(theme)
            g_2.setVisible(ivThemeLogo)
        } else {
            g_2.setGone(ivThemeLogo)
        }
    }

    private fun setTitle(title: CharSequence?) {
        // A null title becomes an empty string, so themeName never returns the text "null".
        tvTitle.text = title ?: ""
    }

    fun refreshCurrentTheme() {
        // With no selected theme the method returns early and the toolbar keeps its previous title
        // and logo.
        val ai = ThemeManager.Holder.instance.getSelectedTheme(context) ?: return
        val packageName = ai.packageName
        var finalTitle: CharSequence? = ai.name
        var finalLogoDrawable: Drawable? = null
        // Only an AiTheme whose package equals the host app's package gets the app name and
        // ic_icon; any other theme keeps its own name, and its logo comes from the fallbacks
        // below.
        if (ai is AiTheme && context.packageName == packageName) {
            finalTitle = context.getString(com.kika.modulesystem.R.string.app_name)
            finalLogoDrawable = ContextCompat.getDrawable(context, R.drawable.ic_icon)
        }
        // title
        setTitle(finalTitle)
        // logo
        val logoDrawable = finalLogoDrawable ?: ai.getDrawable("keyboard_preview")
        ?: ai.getIcon()
        // Logo priority: the app icon override, then "keyboard_preview", then the theme icon; if
        // all are null, g_2.setGone gets the view.
        if (logoDrawable != null) {
            ivThemeLogo.setImageDrawable(logoDrawable)
            g_2.setVisible(ivThemeLogo)
        } else {
            g_2.setGone(ivThemeLogo)
        }
    }

    fun loadThemePreview(themePackageName: String) {
        // An empty package name means "no preview target", so the currently selected theme is
        // shown instead.
        if (themePackageName.isEmpty()) {
            refreshCurrentTheme(); return
        }
        // The host app's own package is answered from app resources, without any ThemeManager
        // lookup.
        if (context.packageName == themePackageName) {
            setTitle(context.getString(com.kika.modulesystem.R.string.app_name))
            ivThemeLogo.setImageResource(R.drawable.ic_icon)
            g_2.setVisible(ivThemeLogo)
            return
        }
        val themeManager = ThemeManager.Holder.instance
        // The lookups run in a fixed order (assets, DIY, downloaded, local), and each match
        // returns, so a package known to several sources shows the first source's name and logo.
        val assetsTheme = themeManager.getAssetsTheme(themePackageName)
        if (assetsTheme != null) {
            setTitle(assetsTheme.name)
            setIconDrawable(assetsTheme.getDrawable("keyboard_preview"))
            return
        }
        val diyTheme = themeManager.getDiyTheme(themePackageName)
        if (diyTheme != null) {
            setTitle(diyTheme.name)
            setIconDrawable(diyTheme.loadDrawable("keyboard_preview"))
            return
        }
        val downloadTheme = themeManager.getDownloadedTheme(themePackageName)
        if (downloadTheme != null) {
            setTitle(downloadTheme.name)
            setIconDrawable(downloadTheme.getIcon())
            return
        }
        // If none of the four lookups matches, nothing is changed and the toolbar keeps what it
        // showed before.
        val localTheme = themeManager.getLocalTheme(themePackageName)
        if (localTheme != null) {
            setTitle(localTheme.name)
            setIconDrawable(localTheme.getIcon())
        }
    }

    private companion object {
        const val DEFAULT_ORIENTATION = HORIZONTAL
    }
}
