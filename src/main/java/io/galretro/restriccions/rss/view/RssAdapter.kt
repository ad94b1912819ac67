/*
 * Feeds a RecyclerView from a list of RssItem values: each holder gets a freshly inflated
 * ItemRssBinding row, and each position's item is bound through RssFeedViewHolder, which passes
 * clicks to onFeedItemClick. The inflater is created once from the given context, on first use.
 */
package io.galretro.restriccions.rss.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.galretro.restriccions.databinding.ItemRssBinding
import io.galretro.restriccions.rss.model.RssItem

class RssAdapter(
  private val context: Context,
  val onFeedItemClick: (item: RssItem) -> Unit

) : ListAdapter<RssItem, RssFeedViewHolder>(
  object : DiffUtil.ItemCallback<RssItem>() {

    /**
     * Identity and contents both rely on equals, so an item whose fields differ is treated as one
     * item removed and another inserted, not as an in-place change.
     */
    override fun areItemsTheSame(oldItem: RssItem, newItem: RssItem): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: RssItem, newItem: RssItem): Boolean = oldItem == newItem
  }
) {

  // ------------------------------------
  // Vars
  // ------------------------------------

  private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

  // ------------------------------------
  // Public
  // ------------------------------------

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RssFeedViewHolder {

    val itemBinding = ItemRssBinding.inflate(
        inflater,
        parent,
        false
    )

    return RssFeedViewHolder(itemBinding, onFeedItemClick)
  }

  override fun onBindViewHolder(holder: RssFeedViewHolder, position: Int) {

    val article = getItem(position)
    holder.bind(article)
  }
}
