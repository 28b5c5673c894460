/*
 * Builds the intents that open ThemeDetailActivity, and cancels a theme's task while the device is
 * offline. The three factories all start from ThemeDetailActivity.newIntent and differ only in the
 * source string and the extras they attach. cancelPackageTask is independent of the factories and
 * calls nothing else in this document.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.content.Intent
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.model.app.Item
import network.NetworkUtils
import core.AppHolder
import theme.ThemeManager

object ThemeDetailIntents {
    @JvmStatic
    fun cancelPackageTask(pkgName: String) {
        // Nothing happens unless both hold: there is no network connection and the package is not
        // installed.
        if (!NetworkUtils.isConnected(AppHolder.getInstance().getContext()) && !ThemeManager.Holder.instance.isInstalled(pkgName)) {
            // The lookup tries a downloading task first, then a waiting one, then findTask; the
            // first non-null result is the one cancelled.
            var task = ThemeManager.Holder.instance.findDownloadingTask(pkgName)
            if (task == null) {
                task = ThemeManager.Holder.instance.findWaitingTask(pkgName)
            }
            if (task == null) {
                val defaultThemes = ThemeManager.Holder.instance.getDefaultThemes()
                val iterator = defaultThemes.iterator()
                while (iterator.hasNext()) {
                    val theme = iterator.next()
                    if (theme.packageName == pkgName) {
                        break
                    }
                }
            }

            if (task == null) {
                task = ThemeManager.Holder.instance.findTask(pkgName)
            }

            // If none of the lookups finds a task for pkgName, the call ends without doing
            // anything.
            if (task != null) {
                ThemeManager.Holder.instance.cancel(task)
            }
        }
    }

    @JvmStatic
    fun createThemeIntent(context: Context, theme: Theme, from: String?): Intent {
        val intent = ThemeDetailActivity.newIntent(context, from)
        intent.putExtra("key_theme", theme)
        return intent
    }

    @JvmStatic
    fun createPushIntent(context: Context, item: Item?, pushType: Int): Intent {
        // The source given to newIntent is always "push" here, and a null item is put into the
        // intent as is.
        val intent = ThemeDetailActivity.newIntent(context, "push")
        intent.putExtra("key_item", item)
        intent.putExtra("key_push", pushType)
        return intent
    }

    @JvmStatic
    fun createItemIntent(
        context: Context, item: Item,
        from: String?,
        categoryName: String?,
        position: Int,
        previewHint: String?
    ): Intent {
        val intent = ThemeDetailActivity.newIntent(context, from)
        intent.putExtra("key_item", item)
        intent.putExtra("key_category_name", categoryName)
        intent.putExtra("key_postion", position)
        intent.putExtra("key_preview_hint", previewHint)
        return intent
    }
}
