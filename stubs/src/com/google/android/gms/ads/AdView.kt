// Stand-in for Google Mobile Ads' AdView: an empty View that layouts can hold; it loads nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @Suppress("UNUSED_PARAMETER")
    fun loadAd(request: AdRequest) = Unit
}
