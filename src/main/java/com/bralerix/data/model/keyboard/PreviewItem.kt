package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item

/** A live keyboard preview row of the theme of [packageName]. */
class PreviewItem(val packageName: String) : Item
