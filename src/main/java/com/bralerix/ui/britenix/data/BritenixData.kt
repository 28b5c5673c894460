package com.bralerix.ui.britenix.data

/** One text-art / kaomoji / quote entry of a pack. */
data class BritenixContent(val key: String? = null, val content: String = "")

/** A used entry, saved to show it again under "recent". */
data class BritenixRecent(val key: String, val type: Int, val content: String, val timestamp: Long)
