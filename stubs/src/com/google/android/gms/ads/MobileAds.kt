// Stand-in for Google Mobile Ads' MobileAds: nothing to start, no network.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context) = Unit
}
