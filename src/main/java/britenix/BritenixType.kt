package britenix

/** Kind of text content; value is the type the server and the local store use. */
enum class BritenixType(val value: Int) {
    KAO_MOJI(1),
    TEXT_ART(2),
    MESSAGE(3),
}
