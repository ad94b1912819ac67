/*
 * Runs the main screen once under Robolectric on a 360×780 dp screen with native graphics, prints
 * what it shows and saves a picture of it. The feed server is started in @BeforeClass, before the
 * app is created, so the app's feed requests reach it. The test idles the main looper until the
 * spinners have data and the news container shows. It then reads the result card, the news title,
 * the hint and which drawer entries are visible, and draws the window into target/main-screen.png.
 */
package io.galretro.restriccions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here: `mvn -q test -Dtest=Launcher`. The feed of
 * stubs/rss is served on 127.0.0.1; storage and remote config keep their stubs/ defaults.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class Launcher {

    companion object {
        @BeforeClass @JvmStatic
        fun serveFeed() {
            FeedServer.server
        }
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding

        // The storage and the feed are read off the main thread: let both arrive.
        idleUntil { binding.spinnerFrom.adapter != null && binding.containerLastNews.isShown }
        // A further two seconds lets delayed work, such as the drawer's, run before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The error card's texts are taken whenever the success card is not shown.
        val card = if (binding.containerSuccess.root.isShown) binding.containerSuccess.run { txtStatus to txtDescription }
        else binding.containerError.run { txtStatus to txtDescription }
        val drawer = binding.containerDrawer
        val shown = listOf(
            "map data" to drawer.containerMapData, "comparator" to drawer.containerComparator,
            "news" to drawer.containerDashboardNews, "table" to drawer.containerTable, "DOG" to drawer.containerDog,
            "idea" to drawer.txtIdea, "contact" to drawer.txtConctact, "last updated" to drawer.txtLastUpdated
        ).filter { it.second.visibility == View.VISIBLE }.map { it.first }

        println("From: ${binding.spinnerFrom.selectedItem}")
        println("To: ${binding.spinnerTo.selectedItem}")
        println("Result: ${card.first.text}: ${card.second.text}")
        println("News: ${binding.itemRss.txtTitle.text}")
        println("Hint: ${binding.txtMain.text}")
        println("Drawer shows: ${shown.joinToString()}")

        val root = activity.window.decorView
        // Uses the decor view's laid-out size; the native graphics mode set on the class is what
        // makes the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/main-screen.png")
    }
}
