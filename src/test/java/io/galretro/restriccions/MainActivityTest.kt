/*
 * Drives the main screen under Robolectric against the stubs/ storage, a remote config and the
 * local feed server. start builds the activity, waits until the from spinner has an adapter, then
 * settles the main looper; select sets both spinners by name and settles again. Remote config
 * values are written to a temporary file named by remoteconfig.file and take effect when
 * RemoteConfiguration is constructed, which must happen before start. After each test the
 * properties are cleared and a fresh RemoteConfiguration restores the defaults. Pages opened are
 * checked through assertOpensPage on the next started activity.
 */
package io.galretro.restriccions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import io.galretro.restriccions.config.RemoteConfiguration
import io.galretro.restriccions.rss.view.RssActivity
import io.galretro.restriccions.utils.Urls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        /**
         * Copied into the pipe by the loading test; its name ends in the 20201112-09:00 that the
         * last-updated tests expect.
         */
        const val NEWEST = "stubs/storage/data/11/data-11-20201112-09:00.csv"
        /**
         * Any url works here; the tests only check that it is passed through to the web page
         * screen.
         */
        const val MAP_URL = "https://example.gal/mapa"

        @BeforeClass @JvmStatic
        fun serveFeed() {
            // Touching server starts it and sets rss.base.url, which must happen before the first
            // activity creates the app.
            FeedServer.server
        }
    }

    @get:Rule val tmp = TemporaryFolder()

    @After
    fun defaults() {
        System.clearProperty("storage.dir")
        System.clearProperty("remoteconfig.file")
        RemoteConfiguration()
    }

    private fun remoteConfig(values: String) {
        // Each call writes a new temporary file, so one test can switch configs, as the
        // last-updated test does with an empty one.
        System.setProperty("remoteconfig.file", tmp.newFile().apply { writeText(values) }.path)
        RemoteConfiguration()
    }

    /** Lets the posted and delayed work run: the spinners' choice, the 200 ms of the cards, the drawer's 2 s. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // Storage is read off the main thread, so the main looper is idled in a loop until the
        // adapter is set.
        idleUntil { it.binding.spinnerFrom.adapter != null }
        settle()
    }

    /**
     * Indexes from this one list are used for both spinners, so both must list the same names in
     * the same order.
     */
    private fun MainActivity.names() = binding.spinnerFrom.adapter.run { (0 until count).map { getItem(it) } }

    private fun MainActivity.select(from: String, to: String) {
        binding.spinnerFrom.setSelection(names().indexOf(from))
        binding.spinnerTo.setSelection(names().indexOf(to))
        settle()
    }

    @Test
    fun startShowsLoadingThenTheSortedLocalitiesOfTheNewestFile() {
        // A pipe as the newest file holds the load until the test writes it.
        val pipe = File(tmp.newFolder("data", "11"), "data-11-20201112-09:00.csv")
        // Needs a mkfifo command on the host running the tests.
        ProcessBuilder("mkfifo", pipe.path).start().waitFor()
        System.setProperty("storage.dir", tmp.root.path)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(RuntimeEnvironment.getApplication() is RestriccionsGaliciaApp)
        assertTrue(activity.binding.containerSpinnersLoading.isShown)
        assertFalse(activity.binding.containerSpinners.isShown)

        // Opening a pipe for writing blocks until the loader opens it for reading, so this line
        // also waits for the load to begin.
        pipe.writeText(File(NEWEST).readText())
        idleUntil { activity.binding.spinnerFrom.adapter != null }

        assertFalse(activity.binding.containerSpinnersLoading.isShown)
        assertTrue(activity.binding.containerSpinners.isShown)
        // Eleven names, the same count the data source test reads from this file, in alphabetical
        // order.
        assertEquals(
            listOf("A Coruña", "Ames", "Arteixo", "Burela", "Ferrol", "Lugo", "Ourense", "Pontevedra",
                "Santiago de Compostela", "Verín", "Vigo"),
            activity.names()
        )
    }

    @Test
    fun aPairShowsTheAllowedOrTheNotAllowedCard() {
        val activity = start()
        val binding = activity.binding

        // Lugo to Ferrol is allowed at the medium level; the description names both places and the
        // short level text.
        activity.select("Lugo", "Ferrol")
        assertTrue(binding.containerSuccess.root.isShown)
        assertEquals(View.INVISIBLE, binding.containerError.root.visibility)
        assertEquals(activity.getString(R.string.restrictions_medium), binding.containerSuccess.txtStatus.text)
        assertEquals(
            activity.getString(R.string.msg_succeded, "Lugo", "Ferrol", activity.getString(R.string.restrictions_medium_short)),
            binding.containerSuccess.txtDescription.text
        )

        // Ferrol to Vigo is not allowed at the maximum level, and the error card shows both names
        // upper-cased.
        activity.select("Ferrol", "Vigo")
        assertTrue(binding.containerError.root.isShown)
        assertEquals(View.INVISIBLE, binding.containerSuccess.root.visibility)
        assertEquals(activity.getString(R.string.restriction_max), binding.containerError.txtStatus.text)
        assertEquals(activity.getString(R.string.txt_selected_locations, "FERROL", "VIGO"), binding.containerError.txtLocalities.text)
    }

    @Test
    fun theChosenPairIsChosenAgainOnTheNextStart() {
        start().select("Ames", "Verín")

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
        // The pair is saved as one comma-joined string in the user preferences and restored by the
        // next start.
        assertEquals("Ames,Verín", prefs.getString("KEY_PREVIOUS_LOCALITIES", null))

        val next = start()
        assertEquals("Ames", next.binding.spinnerFrom.selectedItem)
        assertEquals("Verín", next.binding.spinnerTo.selectedItem)
    }

    @Test
    fun aSavedPairNoLongerListedFallsBackToListedNames() {
        // Ribadavia is absent from the newest file, so the saved pair cannot be restored as it
        // stands.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
            .edit().putString("KEY_PREVIOUS_LOCALITIES", "Ribadavia,Lugo").commit()

        val activity = start()

        assertTrue(activity.names().contains(activity.binding.spinnerFrom.selectedItem))
        assertTrue(activity.names().contains(activity.binding.spinnerTo.selectedItem))
        // Whatever names are chosen instead, a result card is still shown.
        assertTrue(activity.binding.containerSuccess.root.isShown || activity.binding.containerError.root.isShown)
    }

    @Test
    fun resultCardButtonsOpenTheLevelPageAndTheMap() {
        remoteConfig("restrictions_map_url=$MAP_URL")
        val activity = start()

        activity.select("Lugo", "Ferrol")
        with(activity.binding.containerSuccess) {
            btnRestrictionsMoreInfo.performClick()
            // For the allowed pair the page is titled Ferrol, the destination; for the refused
            // pair below it is Vigo, the origin.
            assertOpensPage(Urls.RESTRICTIONS_MEDIUM, "Ferrol")
            assertTrue(btnMap.isShown)
            btnMap.performClick()
            assertOpensPage(MAP_URL, activity.getString(R.string.title_map))
        }

        activity.select("Vigo", "Lugo")
        activity.binding.containerError.btnRestrictionsMoreInfo.performClick()
        assertOpensPage(Urls.RESTRICTIONS_MAX, "Vigo")
    }

    @Test
    fun lastUpdatedIsShownFromRemoteConfig() {
        // The value is epoch milliseconds; the expected text uses the same format string and
        // default locale, so the check holds in any time zone.
        remoteConfig("last_updated=1605169800000")
        val activity = start()

        val date = SimpleDateFormat(activity.getString(R.string.last_updated_time_format), Locale.getDefault())
            .format(Date(1605169800000))
        assertEquals(activity.getString(R.string.msg_hint_with_date, date), activity.binding.txtMain.text)
        assertTrue(activity.binding.containerDrawer.txtLastUpdated.isVisible)
        assertEquals(activity.getString(R.string.msg_last_updated, date), activity.binding.containerDrawer.txtLastUpdated.text)
    }

    @Test
    fun lastUpdatedComesFromTheFileWhenAskedAndIsHiddenWithoutADate() {
        // With show_last_updated_from_file set, the date in the newest file's name,
        // 20201112-09:00, wins over last_updated.
        remoteConfig("last_updated=1605169800000\nshow_last_updated_from_file=true")
        val fromFile = start()
        val date = SimpleDateFormat(fromFile.getString(R.string.last_updated_time_format), Locale.getDefault())
            .format(SimpleDateFormat("yyyyMMdd-HH:mm", Locale.getDefault()).parse("20201112-09:00")!!)
        assertEquals(fromFile.getString(R.string.msg_hint_with_date, date), fromFile.binding.txtMain.text)

        // An empty config has no date, so the plain hint shows and the drawer's last-updated line
        // is hidden.
        remoteConfig("")
        val none = start()
        assertEquals(none.getString(R.string.msg_hint), none.binding.txtMain.text)
        assertFalse(none.binding.containerDrawer.txtLastUpdated.isVisible)
    }

    @Test
    fun theLatestNewsIsShownAndOpens() {
        val activity = start()
        // The news comes from the feed server on another thread and may arrive after start has
        // settled.
        idleUntil { activity.binding.containerLastNews.isShown }

        assertTrue(activity.binding.txtLabelNews.isShown)
        val title = "Sanidade eleva ao nivel máximo as restricións en Santiago e Vigo"
        assertEquals(title, activity.binding.itemRss.txtTitle.text)
        activity.binding.itemRss.root.performClick()
        assertOpensPage(
            "https://www.crtvg.es/informativos/sanidade-eleva-ao-nivel-maximo-as-restricions-en-santiago-e-vigo-4871205",
            title
        )

        activity.binding.btnMoreNews.performClick()
        assertEquals(RssActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theDrawerOpensItsPages() {
        // Only show_idea is set of the two flags, so idea shows and contact stays hidden.
        remoteConfig("table_restrictions_url=https://example.gal/taboa\ndog_url=https://example.gal/dog\nshow_idea=true")
        val activity = start()
        val drawer = activity.binding.containerDrawer

        activity.binding.btnDashboard.performClick()
        settle()
        // The drawer slides as it is drawn.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        assertTrue(activity.binding.drawer.isDrawerVisible(GravityCompat.END))

        drawer.containerMapData.performClick()
        assertOpensPage(Urls.MAP_SOURCE, activity.getString(R.string.label_comparator_source))
        drawer.containerComparator.performClick()
        assertOpensPage(Urls.COMPARATOR_SOURCE, activity.getString(R.string.label_map_source))
        drawer.containerDashboardNews.performClick()
        assertEquals(RssActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(drawer.containerTable.isVisible && drawer.containerDog.isVisible)
        drawer.containerTable.performClick()
        assertOpensPage("https://example.gal/taboa", activity.getString(R.string.title_table))
        drawer.containerDog.performClick()
        assertOpensPage("https://example.gal/dog", activity.getString(R.string.txt_dog))

        assertTrue(drawer.txtIdea.isVisible)
        assertFalse(drawer.txtConctact.isVisible)
        // Depends on the version name and build type of the build under test.
        assertEquals("Version 3.2.0 - release", drawer.txtVersion.text)
    }

    @Test
    fun theMapButtonOpensTheIncidenceMap() {
        remoteConfig("restrictions_map_url=$MAP_URL")
        val activity = start()

        assertTrue(activity.binding.btnMap.isShown)
        activity.binding.btnMap.performClick()
        assertOpensPage(MAP_URL, activity.getString(R.string.title_map))
    }

    @Test
    fun entriesWithoutTheirUrlsStayHidden() {
        // show_contact is on but no map, table or dog url is given; each entry that needs a url
        // stays hidden, and idea is hidden without show_idea.
        remoteConfig("show_contact=true")
        val activity = start()
        activity.select("Lugo", "Ferrol")

        assertFalse(activity.binding.btnMap.isShown)
        assertFalse(activity.binding.containerSuccess.btnMap.isShown)
        assertFalse(activity.binding.containerDrawer.containerTable.isVisible)
        assertFalse(activity.binding.containerDrawer.containerDog.isVisible)
        assertFalse(activity.binding.containerDrawer.txtIdea.isVisible)
        assertTrue(activity.binding.containerDrawer.txtConctact.isVisible)
    }

    @Test
    fun aLoadFailureShowsADialogThatOnlyClosesTheScreen() {
        // An empty storage directory has no file to read, which makes the load fail.
        System.setProperty("storage.dir", tmp.root.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Back and outside taps cannot dismiss the dialog, so its positive button is the way out,
        // and it finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper so any work posted by the click runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
