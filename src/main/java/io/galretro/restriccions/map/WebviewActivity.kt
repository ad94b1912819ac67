/*
 * Shows one web page in a WebView under a toolbar titled by the caller, with a banner ad below it.
 * Callers go through start, which packs the url and title extras that onCreate reads back.
 * onCreate must inflate and assign binding before the toolbar, the WebView or the ads are touched.
 * Up navigation finishes the screen.
 */
package io.galretro.restriccions.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import io.galretro.restriccions.databinding.ActivityWebViewBinding

class WebviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityWebViewBinding.inflate(layoutInflater).also { binding = it }.also { setContentView(it.root) }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Links open inside this WebView instead of an outside browser.
        binding.webview.webViewClient = WebViewClient()
        // With no url extra nothing is loaded and the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webview.loadUrl(it) }

        setupAds()
    }

    private fun setupAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * The extra keys are private to this class, so this is where the intent carrying them is
         * built.
         */
        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebviewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()

        return true
    }
}
