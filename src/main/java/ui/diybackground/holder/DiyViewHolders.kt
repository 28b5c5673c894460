package ui.diybackground.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyTitleViewHolderBinding
import app.ui.binding.ItemDiyActionViewHolderBinding
import app.ui.binding.ItemDiyImageViewHolderBinding

/** Rows of the DIY background list: a section title, a gallery/camera action, a background. */
class DiyTitleViewHolder(val binding: DiyTitleViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

class DiyActionViewHolder(val binding: ItemDiyActionViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

class DiyImageViewHolder(val binding: ItemDiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
