/*
 * Loads localities from semicolon-separated CSV files in Firebase Storage, working on the IO
 * dispatcher. It lists one storage folder and tries the files in reverse listing order. The first
 * file that downloads and reads without error is parsed into a map keyed by name. Its filename
 * date is then stored on the app before the map is returned. Bad rows are reported and skipped. If
 * every file fails, an exception is thrown.
 */
package io.galretro.restriccions.data.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import io.galretro.restriccions.RestriccionsGaliciaApp
import io.galretro.restriccions.data.model.Locality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class RestriccionsFirebaseDataSource : RestriccionsDataSource {

    private val storage = Firebase.storage
    private val fileNameDateFormat = SimpleDateFormat("yyyyMMdd-HH:mm", Locale.getDefault())

    /**
     * Column positions within each semicolon-separated row.
     */
    private companion object {
        const val LOCALITY = 0
        const val RESTRICTION_LEVEL = 1
        const val ID = 2
        const val AREA = 3
    }

    override suspend fun localities(): Map<String, Locality> = withContext(Dispatchers.IO) {

        // Reversing the listing makes the last-listed file the first one tried.
        @Suppress("BlockingMethodInNonBlockingContext")
        val files = storage.getReference("data/11")
            .listAll()
            .await()
            .items.apply { reverse() }

        files.forEach { ref ->
            try {
                val file = File.createTempFile("data", "csv")

                ref.getFile(file).await()

                val lines = file.readLines()
                file.delete()

                // Returning from withContext ends the loop, so a later file is tried only when
                // this one threw.
                return@withContext mutableMapOf<String, Locality>().also { map ->
                    lines.forEachIndexed { index, line ->
                        val rawData = line.replace("\"", "")

                        // Row 0 is skipped as a header. Quotes have already been stripped from
                        // every row.
                        if (index > 0) {
                            try {

                                val splitData = rawData.split(";")

                                val locality = Locality(
                                    id = splitData[ID].toLong(),
                                    locality = splitData[LOCALITY],
                                    restrictionLevel = splitData[RESTRICTION_LEVEL].toInt(),
                                    area = splitData[AREA]
                                )

                                // When names repeat, the last row read wins.
                                map[locality.locality] = locality

                            } catch (e: Throwable) {

                                // A bad row, such as one with too few columns or a non-numeric id,
                                // is reported and skipped without failing the whole file.
                                RestriccionsGaliciaApp.trackSilentException(
                                    RuntimeException("Exception parsing: $rawData", e)
                                )
                            }
                        }
                    }
                }.also {
                    setDateInFileToApp(ref.name)
                }
            } catch (e: Throwable) {
                RestriccionsGaliciaApp.trackSilentException(
                    RuntimeException("File ref parsing failed ${ref.name}", e)
                )
            }
        }

        // Reached only when the folder is empty or every file failed.
        throw IllegalStateException("No remaning files")
    }

    private fun setDateInFileToApp(name: String) {
        // Rebuilds the text from the third and fourth dash-separated parts of the name, with .csv
        // removed, to match yyyyMMdd-HH:mm. Any failure stores null instead.
        val fileDate = try {
            name.split("-")
                .let { "${it[2]}-${it[3].removeSuffix(".csv")}" }
                .let(fileNameDateFormat::parse)

        } catch (e: Throwable) {
            RestriccionsGaliciaApp.trackSilentException(e)
            null
        }

        RestriccionsGaliciaApp.restrictionsFileDate = fileDate
    }
}
