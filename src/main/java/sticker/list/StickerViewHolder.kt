/*
 * A RecyclerView holder whose root view comes from the sticker item binding.
 */
package sticker.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StickerItemBinding

internal class StickerViewHolder(val binding: StickerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}
