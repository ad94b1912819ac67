/*
 * Builds a WebviewActivity from the intent that start sends, then checks that the WebView loaded
 * the given url, the toolbar shows the given title and the up button finishes the screen.
 */
package io.galretro.restriccions.map

import android.app.Activity
import io.galretro.restriccions.utils.Urls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {

    @Test
    fun showsThePageWithItsTitleAndUpCloses() {
        val caller = Robolectric.setupActivity(Activity::class.java)
        WebviewActivity.start(caller, Urls.RESTRICTIONS_HIGH, "Vigo")

        val intent = shadowOf(caller).nextStartedActivity
        // The caller only records the intent, so the activity is built from it by hand.
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        assertEquals(Urls.RESTRICTIONS_HIGH, shadowOf(activity.binding.webview).lastLoadedUrl)
        assertEquals("Vigo", activity.binding.toolbar.title)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
