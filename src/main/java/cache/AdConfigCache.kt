package cache

import com.bralerix.plugin.manager.App
import com.google.gson.Gson
import com.kk.adpack.config.AdConfig
import java.io.File

/** Keeps the last applied ad config in the app's files (ad_config_cache.json). */
object AdConfigCache {
    class Store {
        private val file: File? get() = App.getContext()?.filesDir?.let { File(it, "ad_config_cache.json") }

        fun save(config: AdConfig?) {
            val f = file ?: return
            if (config == null) f.delete() else f.writeText(Gson().toJson(config))
        }
    }

    @JvmField val store = Store()
}
