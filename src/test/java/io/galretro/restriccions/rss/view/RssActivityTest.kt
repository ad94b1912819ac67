/*
 * Runs the news screen against the shared feed server through loading, failure, retry and a tap on
 * an item. The hold latch keeps the first answer back so the loading view can be seen, and fails
 * makes the server answer 500. Both are reset after the test because the server object is shared
 * across test classes.
 */
package io.galretro.restriccions.rss.view

import android.view.View
import io.galretro.restriccions.FeedServer
import io.galretro.restriccions.assertOpensPage
import io.galretro.restriccions.databinding.ItemRssBinding
import io.galretro.restriccions.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class RssActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun serveFeed() {
            FeedServer.server
        }
    }

    @After
    fun serve() {
        FeedServer.fails = false
        FeedServer.hold = CountDownLatch(0)
    }

    @Test
    fun newsLoadsFailsRetriesOpensAndCloses() {
        // Set before the activity starts, since the request is sent during setup.
        FeedServer.hold = CountDownLatch(1)
        FeedServer.fails = true
        val activity = Robolectric.buildActivity(RssActivity::class.java).setup().get()
        val binding = activity.binding
        assertTrue(binding.viewLoading.root.isShown)

        // Opening the latch lets the held 500 answer through, which brings up the error view.
        FeedServer.hold.countDown()
        idleUntil { binding.containerError.isShown }
        assertEquals(View.GONE, binding.viewLoading.root.visibility)

        FeedServer.fails = false
        binding.btnRetry.performClick()
        // The feed file has three items, the ones RssFetchTest lists.
        idleUntil { binding.recyclerRss.childCount == 3 }
        assertEquals(View.GONE, binding.containerError.visibility)

        val first = ItemRssBinding.bind(binding.recyclerRss.getChildAt(0))
        val title = "Sanidade eleva ao nivel máximo as restricións en Santiago e Vigo"
        assertEquals(title, first.txtTitle.text)
        assertTrue(first.txtDate.isShown && first.txtDate.text.isNotEmpty())
        assertTrue(first.imgNew.isShown)
        first.root.performClick()
        assertOpensPage(
            "https://www.crtvg.es/informativos/sanidade-eleva-ao-nivel-maximo-as-restricions-en-santiago-e-vigo-4871205",
            title
        )

        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
