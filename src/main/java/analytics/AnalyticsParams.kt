package analytics

import android.content.Context
import android.content.Intent
import com.bralerix.plugin.track.TrackSpec

/** The parameters of one analytics event. */
class AnalyticsParams(val context: Context?) {
    val values = LinkedHashMap<String, String>()

    fun add(key: String, value: String?): AnalyticsParams = apply { if (value != null) values[key] = value }

    fun put(key: String, value: String?): AnalyticsParams = add(key, value)

    override fun toString() = values.toString()

    companion object {
        @JvmStatic fun builder(ctx: Context?) = AnalyticsParams(ctx)
        @JvmStatic fun create(ctx: Context?) = AnalyticsParams(ctx)
        @JvmStatic fun build(ctx: Context?) = AnalyticsParams(ctx)
        @JvmStatic fun createAttributes(ctx: Context?) = AnalyticsParams(ctx)
        @JvmStatic fun fromContext(ctx: Context?) = AnalyticsParams(ctx)

        /** Adds the spec's fields to the parameters. */
        @JvmStatic
        fun putTrackSpec(params: AnalyticsParams, spec: TrackSpec?) {
            spec?.toMap()?.forEach { (k, v) -> params.put(k, v) }
        }

        /** Puts the spec into the intent as "track_spec". */
        @JvmStatic
        fun attach(intent: Intent, spec: TrackSpec?) {
            if (spec != null) intent.putExtra(TrackSpec.EXTRA, spec)
        }

        /** Copies [src]'s fields into [dst]. */
        @JvmStatic
        fun fill(dst: TrackSpec, src: TrackSpec?) = dst.copyFrom(src)

        @JvmStatic
        fun putTrack(dst: TrackSpec, src: TrackSpec?) = dst.copyFrom(src)

        @JvmStatic
        fun bindTrack(dst: TrackSpec, src: TrackSpec?) = dst.copyFrom(src)

        /** The unlock ways an item offers ("free" or "ad") and the one it needs, for unlock_list / unlock_type. */
        @JvmStatic
        fun unlockList(lock: com.bralerix.data.model.wallpaper.Lock?) = if (lock == null || lock.type == 0) "free" else "ad"

        @JvmStatic
        fun unlockType(lock: com.bralerix.data.model.wallpaper.Lock?) = lock?.type?.toString() ?: "0"
    }
}
