/*
 * Checks the feed path end to end and the script-stripping interceptor on its own. The first test
 * reads the feed file through the app's rssService and compares each item's title, link, date and
 * image url. The second sends a body with two script blocks, one on a single line holding a < and
 * one spread over lines, through a client that has only the interceptor.
 */
package io.galretro.restriccions.rss.view

import io.galretro.restriccions.FeedServer
import io.galretro.restriccions.RestriccionsGaliciaApp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RssFetchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun serveFeed() {
            FeedServer.server
        }
    }

    @Test
    fun theFeedIsReadPastItsScriptBlock() {
        // Both channel and item are nullable in the model; the !! makes a missing one fail the
        // test.
        val items = runBlocking { RestriccionsGaliciaApp.rssService.feed() }.channel!!.item!!
        val news = "https://www.crtvg.es/informativos/"
        val images = "https://www.crtvg.es/files/web/imaxes/"

        assertEquals(
            listOf(
                "Sanidade eleva ao nivel máximo as restricións en Santiago e Vigo|" +
                    "${news}sanidade-eleva-ao-nivel-maximo-as-restricions-en-santiago-e-vigo-4871205|" +
                    "Thu, 12 Nov 2020 10:15:00 +0100|${images}santiago-restricions-2020-11-12.jpg",
                "Burela e Ames entran na listaxe de concellos con restricións|" +
                    "${news}burela-e-ames-entran-na-listaxe-de-concellos-con-restricions-4869874|" +
                    "Wed, 11 Nov 2020 19:40:00 +0100|${images}burela-ames-2020-11-11.jpg",
                "Ourense suma 120 novos casos e segue en nivel máximo|" +
                    "${news}ourense-suma-120-novos-casos-e-segue-en-nivel-maximo-4868310|" +
                    "Tue, 10 Nov 2020 13:05:00 +0100|${images}ourense-casos-2020-11-10.jpg"
            ),
            items.map { "${it.title}|${it.link}|${it.pubDate}|${it.image?.url}" }
        )
    }

    @Test
    fun eachScriptBlockIsRemovedAndTheContentTypeKept() {
        val type = "application/rss+xml; charset=utf-8"
        val script = "<script type=\"text/javascript\">"

        MockWebServer().use { server ->
            server.enqueue(
                MockResponse().setHeader("Content-Type", type)
                    .setBody("a${script}x<y</script>b$script\n1\n</script>c")
            )
            val client = OkHttpClient.Builder().addInterceptor(CleanFlakyXuntaRssInterceptor()).build()

            client.newCall(Request.Builder().url(server.url("/")).build()).execute().use {
                // The charset in the content type must survive the rebuilt body.
                assertEquals(type, it.body!!.contentType().toString())
                assertEquals("abc", it.body!!.string())
            }
        }
    }
}
