/*
 * Fills an ItemRssMainBinding row from an RssItem by setting the title, sending root clicks to the
 * callback and showing pubDate in the device locale.
 */
package io.galretro.restriccions.utils

import android.view.View
import io.galretro.restriccions.databinding.ItemRssMainBinding
import io.galretro.restriccions.rss.model.RssItem
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

fun ItemRssMainBinding.bind(

  item: RssItem,
  onFeedItemClick: (item: RssItem) -> Unit) {

  txtTitle.setText(item.title)
  root.setOnClickListener { onFeedItemClick(item) }

  bindDate(
      pubDateString = item.pubDate
  )
}

private fun ItemRssMainBinding.bindDate(pubDateString: String?) {

  val baseDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
  val targetDateFormat = SimpleDateFormat("EEEE HH:mm, dd MMMM, yyyy", Locale.getDefault())

  if(pubDateString != null) {

    // The pattern needs English day and month names, so Locale.US is fixed. With a ParsePosition,
    // text that does not match gives null instead of throwing, and the date field is then hidden.
    val date = baseDateFormat.parse(pubDateString, ParsePosition(0))

    if (date != null) { txtDate.setText(targetDateFormat.format(date).capitalize(Locale.getDefault())) }

    else { txtDate.visibility = View.GONE}

  } else { txtDate.visibility = View.GONE }
}
