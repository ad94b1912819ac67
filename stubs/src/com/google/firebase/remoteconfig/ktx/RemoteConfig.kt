// Stand-in for Firebase Remote Config KTX: Firebase.remoteConfig and remoteConfigSettings { }.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

private val sharedRemoteConfig = FirebaseRemoteConfig()

/**
 * One instance for the whole process, so values activated once stay for every later caller.
 */
val Firebase.remoteConfig: FirebaseRemoteConfig get() = sharedRemoteConfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.() -> Unit): FirebaseRemoteConfigSettings {
    return FirebaseRemoteConfigSettings().apply(init)
}
