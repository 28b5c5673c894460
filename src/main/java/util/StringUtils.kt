package util

object StringUtils {
    /** The log tag of the calling module. */
    @JvmStatic
    var logTag: String = "StringUtils"
        private set

    @JvmStatic
    fun setTag(tag: String) {
        logTag = tag
    }
}
