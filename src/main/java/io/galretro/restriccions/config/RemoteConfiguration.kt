/*
 * Wraps Firebase Remote Config for app flags, URLs and a last-updated timestamp. The constructor
 * sets a 60-second minimum fetch interval and starts an asynchronous fetch-and-activate, logging
 * the result. Each property reads the currently active value on every access, so values can change
 * once activation finishes. Empty strings and a zero timestamp are turned into null.
 */
package io.galretro.restriccions.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import timber.log.Timber
import java.util.Date

class RemoteConfiguration {

    private val remoteConfig = Firebase.remoteConfig

    private val configSettings = remoteConfigSettings {
        // Fetches made within 60 seconds of the previous one are served from the cached values
        // instead of the server.
        minimumFetchIntervalInSeconds = 60
    }

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                Timber.i("RC Successfully fetched, ${remoteConfig.all}")
            }
            .addOnFailureListener {
                Timber.e(it)
            }
    }

    val showIdea get() = remoteConfig.getBoolean(KEY_SHOW_IDEA)
    val showLastUpdatedFromFile get() = remoteConfig.getBoolean(KEY_SHOW_LAST_UPDATED_FROM_FILE)
    val showContact get() = remoteConfig.getBoolean(KEY_SHOW_CONTACT)

    val lastUpdated: Date? get() {
        val millis = remoteConfig.getLong(KEY_LAST_UPDATED)
        // Zero, which is also what Remote Config returns for an unset long key, means that no date
        // is known.
        if (millis == 0L) return null

        return Date(millis)
    }

    val incidenceMapUrl get() = remoteConfig.getString(KEY_INCIDENCE_MAP_URL).ifEmpty { null }

    val dogUrl get() = getStringOrNull(KEY_DOG_URL)

    val restrictionsTableUrl get() = getStringOrNull(KEY_RESTRICTIONS_TABLE_URL)

    /**
     * Maps an unset or empty string value to null, so callers only get non-empty URLs.
     */
    private fun getStringOrNull(key: String): String? {
        return remoteConfig.getString(key).ifEmpty { null }
    }

    companion object {
        const val KEY_LAST_UPDATED = "last_updated"
        const val KEY_INCIDENCE_MAP_URL = "restrictions_map_url"
        const val KEY_RESTRICTIONS_TABLE_URL = "table_restrictions_url"
        const val KEY_DOG_URL = "dog_url"
        const val KEY_SHOW_IDEA = "show_idea"
        const val KEY_SHOW_LAST_UPDATED_FROM_FILE = "show_last_updated_from_file"
        const val KEY_SHOW_CONTACT = "show_contact"
    }

}
