package io.galretro.restriccions.utils

import android.view.LayoutInflater
import androidx.core.view.isVisible
import io.galretro.restriccions.databinding.ItemRssBinding
import io.galretro.restriccions.databinding.ItemRssMainBinding
import io.galretro.restriccions.rss.model.RssItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RssItemBindingTest {

    @Test
    fun theDateIsShownOnlyWithAPubDate() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        for (pubDate in listOf(null, "Thu, 12 Nov 2020 10:15:00 +0100")) {
            val item = RssItem(title = "t", link = "l", pubDate = pubDate)
            val main = ItemRssMainBinding.inflate(inflater).apply { bind(item) { } }.txtDate
            val news = ItemRssBinding.inflate(inflater).apply { bind(item) { } }.txtDate

            for (date in listOf(main, news)) {
                assertEquals(pubDate != null, date.isVisible)
                assertEquals(pubDate != null, "2020" in date.text)
            }
        }
    }
}
