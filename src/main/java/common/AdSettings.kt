package common

import java.security.MessageDigest

object AdSettings {
    @JvmField var verbose = false
}

/** Lowercase hex MD5 of [s]. */
fun md5(s: String): String =
    MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
