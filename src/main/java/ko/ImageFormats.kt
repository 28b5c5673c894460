package ko

/** Image file types by the hex of their first three bytes. */
object ImageFormats {
    val fileTypes: Map<String, String> = mapOf(
        "FFD8FF" to "jpg", "89504E" to "png", "474946" to "gif", "524946" to "webp", "424D36" to "bmp"
    )

    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
