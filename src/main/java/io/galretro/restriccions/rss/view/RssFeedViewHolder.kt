/*
 * Holds one inflated RSS row and passes each bound item, together with the click callback fixed
 * when the holder is built, to the ItemRssBinding.bind extension in utils.
 */
package io.galretro.restriccions.rss.view

import androidx.recyclerview.widget.RecyclerView
import io.galretro.restriccions.databinding.ItemRssBinding
import io.galretro.restriccions.rss.model.RssItem
import io.galretro.restriccions.utils.bind

class RssFeedViewHolder(

  private val binding: ItemRssBinding,
  private val onFeedItemClick: (item: RssItem) -> Unit): RecyclerView.ViewHolder(binding.root) {

  // ------------------------------------
  // Public
  // ------------------------------------

  fun bind(item: RssItem) = binding.bind(item, onFeedItemClick)
}
