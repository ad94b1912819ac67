/*
 * Fills an ItemRssBinding row from an RssItem. If the item has an image URL, Glide loads it as a
 * circular crop that cross-fades in. The row then gets its title, sends root clicks to the
 * callback and shows the publication date in the device locale.
 */
package io.galretro.restriccions.utils

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import io.galretro.restriccions.databinding.ItemRssBinding
import io.galretro.restriccions.rss.model.RssItem
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

fun ItemRssBinding.bind(

  item: RssItem,
  onFeedItemClick: (item: RssItem) -> Unit) {

  // Visibility is set in both branches because rows are recycled, so a row reused for an item
  // without an image is hidden.
  item.image?.url?.let { url ->

    Glide
      .with(root.context)
      .load(url)
      .apply(RequestOptions().circleCrop())
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(imgNew)
    imgNew.visibility = View.VISIBLE

  } ?: run { imgNew.visibility = View.GONE }

  txtTitle.setText(item.title)
  root.setOnClickListener { onFeedItemClick(item) }

  bindDate(item.pubDate)
}

private fun ItemRssBinding.bindDate(pubDateString: String?) {

  val baseDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
  val targetDateFormat = SimpleDateFormat("EEEE HH:mm, dd MMMM, yyyy", Locale.getDefault())

  if(pubDateString != null) {

    // The parsed instant is printed in the device's default time zone. capitalize upper-cases a
    // leading lower-case day name.
    val date = baseDateFormat.parse(pubDateString, ParsePosition(0))

    if (date != null) {
      txtDate.visibility = View.VISIBLE
      txtDate.setText(targetDateFormat.format(date).capitalize(Locale.getDefault()))
    } else {
      txtDate.visibility = View.GONE
    }
  } else {
    txtDate.visibility = View.GONE
  }
}
