/*
 * Checks, under Robolectric, what bind shows on the two RSS row layouts: a date only when the pub
 * date parses in the RFC 822 form, and a thumbnail again after a row is rebound from an item
 * without an image to one with an image.
 */
package io.galretro.restriccions.utils

import android.view.LayoutInflater
import androidx.core.view.isVisible
import io.galretro.restriccions.databinding.ItemRssBinding
import io.galretro.restriccions.databinding.ItemRssMainBinding
import io.galretro.restriccions.rss.model.ImageEntry
import io.galretro.restriccions.rss.model.RssItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RssItemBindingTest {

    @Test
    fun theDateIsShownOnlyWithAPubDateThatParses() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        // Each pair is a pubDate and whether the date should show; the day/month/year form is
        // expected not to parse, so it must stay hidden like null.
        val dates = listOf(null to false, "12/11/2020" to false, "Thu, 12 Nov 2020 10:15:00 +0100" to true)
        for ((pubDate, shown) in dates) {
            val item = RssItem(title = "t", link = "l", pubDate = pubDate)
            val main = ItemRssMainBinding.inflate(inflater).apply { bind(item) { } }.txtDate
            val news = ItemRssBinding.inflate(inflater).apply { bind(item) { } }.txtDate

            for (date in listOf(main, news)) {
                assertEquals(shown, date.isVisible)
                // Checking the text too catches a hidden view that still holds a stale date.
                assertEquals(shown, "2020" in date.text)
            }
        }
    }

    @Test
    fun aRecycledRowShowsTheThumbnailOfItsNewItem() {
        val row = ItemRssBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        row.bind(RssItem(title = "t", link = "l")) { }
        // A missing file is enough, since only visibility is asserted.
        row.bind(RssItem(title = "t", link = "l", image = ImageEntry("file:///none.jpg"))) { }

        assertTrue(row.imgNew.isVisible)
    }
}
