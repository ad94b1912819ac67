package io.galretro.restriccions

import android.os.Looper
import io.galretro.restriccions.map.WebviewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Serves stubs/rss on 127.0.0.1 at the path that RssService asks for, and points rss.base.url at
 * it; touch it before the app is created (a @BeforeClass). While [fails], it answers 500; each
 * answer waits for [hold] to open.
 */
object FeedServer {
    const val PATH = "/rss/seccion:informativos/etiqueta:coronavirus"

    @Volatile var fails = false
    @Volatile var hold = CountDownLatch(0)

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                hold.await(10, TimeUnit.SECONDS)
                return if (!fails && request.path == PATH) MockResponse().setBody(File("stubs/rss/coronavirus.xml").readText())
                else MockResponse().setResponseCode(500)
            }
        }
        start()
        System.setProperty("rss.base.url", url("/").toString())
    }
}

/** Runs the main looper until [done], while storage and the feed are read on other threads. */
fun idleUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("Timed out")
}

/** Checks that the last screen started is the web page screen on [url], titled [title]. */
fun assertOpensPage(url: String, title: String) {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(WebviewActivity::class.java.name, intent.component?.className)
    assertEquals(url, intent.getStringExtra("url"))
    assertEquals(title, intent.getStringExtra("title"))
}
