package com.quaberia.diy.theme.res.sound.model

import com.bralerix.data.model.wallpaper.Lock
import com.kika.kikaguide.moduleBussiness.sound.model.Sound

/** A cell of the DIY sound page: the key sound and its lock. */
class DiySoundItem(val sound: Sound?, val lock: Lock)
