package com.quaberia.diy.theme.res.button.model

import com.bralerix.data.model.wallpaper.Lock

/** A cell of the DIY button page: the key button style, its picture and its lock. */
class DiyButtonItem(val buttonInfo: ButtonInfo?, val thumbUrl: String?, val lock: Lock?)
