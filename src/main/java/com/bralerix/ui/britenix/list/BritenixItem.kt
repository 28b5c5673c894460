package com.bralerix.ui.britenix.list

/** A row of the text-art list; [viewType] picks its holder (1 ad, 2 loading, 4 text art, 6 ad footer). */
open class BritenixItem(val viewType: Int)
