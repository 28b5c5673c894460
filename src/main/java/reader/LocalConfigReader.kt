package reader

import android.content.Context

object LocalConfigReader {
    /** The ad config bundled with the app (assets/ad_config.json). */
    @JvmStatic
    fun read(context: Context): String = context.assets.open("ad_config.json").bufferedReader().use { it.readText() }
}
