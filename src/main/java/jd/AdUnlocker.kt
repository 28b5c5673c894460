package jd

import android.util.Log

/** Logs why a reward ad of an unlock failed. */
object AdUnlocker {
    fun log(oid: String, errorMsg: String) {
        Log.w("AdUnlocker", "$oid: $errorMsg")
    }
}
