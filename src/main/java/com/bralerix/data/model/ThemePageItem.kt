package com.bralerix.data.model

import ads.AdItem
import com.kika.kikaguide.moduleBussiness.theme.model.Theme

/** A theme row of a category page; a tap opens its detail. */
class ThemePageItem(val theme: Theme) : Item

/** A native ad row; [hasShow] is set once the list may show ads. */
class NativeAdItem(val ad: AdItem?) : Item {
    var hasShow = true
}
