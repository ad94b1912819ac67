/*
 * Checks that RemoteConfiguration reads the property file named by remoteconfig.file and turns a
 * zero date and empty urls into null.
 */
package io.galretro.restriccions.config

import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun restore() {
        // The remote config is one instance per process: make the stubs/ defaults active again.
        System.clearProperty("remoteconfig.file")
        RemoteConfiguration()
    }

    @Test
    fun zeroAndEmptyValuesReadAsNull() {
        val file = folder.newFile("remote_config.properties")
        // Each key is present but set to 0 or left empty, so null here means the value was read
        // and rejected, not that the key was missing.
        file.writeText("last_updated=0\nrestrictions_map_url=\ndog_url=\ntable_restrictions_url=\n")
        System.setProperty("remoteconfig.file", file.path)

        with(RemoteConfiguration()) {
            assertNull(lastUpdated)
            assertNull(incidenceMapUrl)
            assertNull(dogUrl)
            assertNull(restrictionsTableUrl)
        }
    }
}
