package track

import android.content.Intent
import com.bralerix.plugin.track.TrackSpec

/** Moves a [TrackSpec] through intents (extra "track_spec"). */
object TrackSpecUtils {
    @JvmStatic
    fun putTrackSpec(intent: Intent, spec: TrackSpec?) {
        if (spec != null) intent.putExtra(TrackSpec.EXTRA, spec)
    }

    @JvmStatic
    fun getSpec(intent: Intent?): TrackSpec? = intent?.getParcelableExtra(TrackSpec.EXTRA)

    /** Copies [src]'s fields into [dst]. */
    @JvmStatic
    fun merge(dst: TrackSpec, src: TrackSpec?) = dst.copyFrom(src)
}
