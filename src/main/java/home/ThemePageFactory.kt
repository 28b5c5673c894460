package home

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Builds the page of a theme category for the keyboard tab's pager. */
object ThemePageFactory {
    fun createPage(apiKey: String, name: String): Fragment = ThemeListFragment().apply {
        arguments = Bundle().apply {
            putString(ThemeListFragment.ARG_API_KEY, apiKey)
            putString(ThemeListFragment.ARG_NAME, name)
        }
    }
}
