// Stand-in for Firebase Remote Config: values come from a properties file on this machine
// (system property remoteconfig.file, default stubs/remote_config.properties).
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig internal constructor() {

    private var active: Map<String, String> = emptyMap()

    /**
     * The active values, key to value.
     */
    val all: Map<String, String> get() = active

    /**
     * Kept only: every fetch reads the file, whatever the interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        Log.d(TAG, "Settings: minimum fetch interval ${settings.minimumFetchIntervalInSeconds} s")

        return Tasks.forResult(null)
    }

    /**
     * Reads the file and makes its values the active ones, replacing all earlier ones. A missing
     * or unreadable file fails and leaves the active values as they were.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val file = File(System.getProperty("remoteconfig.file", "stubs/remote_config.properties"))

        return try {
            val properties = Properties()
            file.reader().use { properties.load(it) }

            active = properties.stringPropertyNames().associateWith { properties.getProperty(it) }
            Tasks.forResult(true)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    // Missing keys and values that don't convert give the defaults: "", false, 0.

    fun getString(key: String): String = active[key].orEmpty()

    fun getBoolean(key: String): Boolean = active[key]?.trim()?.lowercase() in setOf("true", "1")

    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: 0L

    private companion object {
        const val TAG = "FirebaseRemoteConfig"
    }
}
