package adcore

import android.app.Activity

/** A second oid that shares the ads of [target]. */
class AdAlias(private val key: String, private val target: AdSource, private val fullscreen: Boolean) : AdSource by target {
    override fun id() = key
    override fun key() = key
    override fun isFullscreen() = fullscreen
    override fun clear() {}
    override fun show(activity: Activity, placement: String?) = target.show(activity, placement ?: key)
}
