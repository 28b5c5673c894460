package com.bralerix.data.model

/** A section title row; dark titles use the primary text colour. */
class TitleItem(val title: CharSequence, val dark: Boolean = false) : Item
