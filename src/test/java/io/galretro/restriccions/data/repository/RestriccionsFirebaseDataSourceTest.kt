/*
 * Tests how the data source picks and parses a CSV from the storage directory named by
 * storage.dir, inside its data/11 folder. storage writes each named file with the header line plus
 * the given rows, or a dangling link when the text is null, and points the property at the
 * temporary folder; without the property the stubs/ storage is read. Each read also sets
 * RestriccionsGaliciaApp.restrictionsFileDate from the date in the chosen file's name, which the
 * tests check.
 */
package io.galretro.restriccions.data.repository

import io.galretro.restriccions.RestriccionsGaliciaApp
import io.galretro.restriccions.data.model.Locality
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class RestriccionsFirebaseDataSourceTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun restore() {
        System.clearProperty("storage.dir")
    }

    private fun read() = runBlocking { RestriccionsFirebaseDataSource().localities() }

    private fun storage(vararg files: Pair<String, String?>): File {
        val dir = File(folder.root, "data/11").apply { mkdirs() }
        System.setProperty("storage.dir", folder.root.path)

        files.forEach { (name, text) ->
            val file = File(dir, name)
            // No text: a dangling link, which the storage lists but fails to download.
            if (text == null) Files.createSymbolicLink(file.toPath(), File(dir, "gone").toPath())
            else file.writeText("\"Concello\";\"nivel\";\"id\";\"area\"\n$text\n")
        }
        return dir
    }

    /**
     * Builds local-time dates like the yyyyMMdd-HH:mm part of a file name, so date(12, 9) matches
     * 20201112-09:00.
     */
    private fun date(day: Int, hour: Int) = GregorianCalendar(2020, Calendar.NOVEMBER, day, hour, 0).time

    @Test
    fun theNewestFileIsReadWithoutHeaderAndBadRows() {
        // Cleared first so the assert below proves that the read set the date.
        RestriccionsGaliciaApp.restrictionsFileDate = null
        val localities = read()

        assertEquals(Locality(27902, "Burela", "Lugo", 1), localities["Burela"])
        assertEquals(4, localities["Santiago de Compostela"]?.restrictionLevel)
        assertNull(localities["Ribadavia"] ?: localities["Concello"])
        assertEquals(11, localities.size)
        assertEquals(date(12, 9), RestriccionsGaliciaApp.restrictionsFileDate)
    }

    @Test
    fun aFileThatFailsIsPassedOver() {
        // The 2 November file is newer but cannot be read, so the read falls back to the 1
        // November one and takes its date.
        storage("data-11-20201101-10:00.csv" to "\"Lugo\";\"2\";\"27028\";\"Lugo\"", "data-11-20201102-10:00.csv" to null)

        assertEquals(mapOf("Lugo" to Locality(27028, "Lugo", "Lugo", 2)), read())
        assertEquals(date(1, 10), RestriccionsGaliciaApp.restrictionsFileDate)
    }

    @Test
    fun noReadableFileThrows() {
        val dir = storage("data-11-20201102-10:00.csv" to null)
        assertThrows(IllegalStateException::class.java) { read() }

        // Then, with an empty folder, the read throws the same way.
        dir.listFiles()!!.forEach { it.delete() }
        assertThrows(IllegalStateException::class.java) { read() }
    }

    @Test
    fun aNameWithoutDateLeavesNoDate() {
        storage("data.csv" to "\"Lugo\";\"2\";\"27028\";\"Lugo\"")
        RestriccionsGaliciaApp.restrictionsFileDate = Date()

        assertEquals(setOf("Lugo"), read().keys)
        assertNull(RestriccionsGaliciaApp.restrictionsFileDate)
    }
}
