// Stand-in for Firebase Remote Config's settings: only the minimum fetch interval.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings internal constructor() {

    var minimumFetchIntervalInSeconds: Long = 0
}
