package data

/** How a list page was entered; tag and mine jumps track their own page views. */
enum class HomeListEntry { JUMP_TAG, JUMP_MINE }
