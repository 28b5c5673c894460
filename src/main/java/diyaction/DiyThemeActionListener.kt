package diyaction

import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem

/** What the DIY resource pages pick, handed to the theme being made. */
interface DiyThemeActionListener {
    fun onBgSelected(item: DiyBgSelectItem)
    fun onButtonSelected(item: DiyButtonItem?)
    fun onEffectSelected(item: ButtonEffectItem?)
    fun onSoundSelected(item: DiySoundItem?)
}
