package setup

import android.os.Bundle

/** The "extra_bundle" of the keyboard setup screen: the page that sent the user, and the theme source and key. */
object SetupBundleBuilder {
    @JvmStatic
    fun build(page: String, source: String, theme: String) = Bundle().apply {
        putString("page", page)
        putString("source", source)
        putString("theme", theme)
    }
}
