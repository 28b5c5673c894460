package registry

import android.app.Activity
import adcore.AdSource
import listener.AdListener
import java.util.concurrent.CopyOnWriteArrayList

/** The configured ad positions, looked up by oid. */
object AdRegistry {
    @JvmField
    val instances: MutableList<AdSource> = CopyOnWriteArrayList()

    @JvmStatic
    fun find(placementId: String): AdSource? = instances.firstOrNull { it.id() == placementId }

    @JvmStatic
    fun load(activity: Activity, placementId: String, listener: AdListener?) {
        val source = find(placementId)
        if (source == null) listener?.onAdFailed(placementId, "$placementId not configured")
        else source.load(activity, listener)
    }
}

/** Log text of the ad-unit ids each position had before a remote update. */
class RemoteUpdateMessage(private val oldCfgs: Map<String, Collection<String>>) : () -> String {
    override fun invoke() = "remote update, previous units: $oldCfgs"
}
