/*
 * Shows the RSS feed in a list driven by RssViewModel's onRss flow, mapping its Loading, Failed
 * and Success states onto a loading view, an error container with a retry button, and the
 * adapter's list. Tapping an item opens WebviewActivity with the item's link and title, and a
 * banner ad is loaded at startup. onCreate must assign binding before calling the setup methods,
 * because each of them reads the lateinit binding.
 */
package io.galretro.restriccions.rss.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import io.galretro.restriccions.databinding.ActivityRssBinding
import io.galretro.restriccions.map.WebviewActivity
import io.galretro.restriccions.rss.model.RssItem
import io.galretro.restriccions.utils.setPlaying

import kotlinx.coroutines.flow.collect

class RssActivity : AppCompatActivity() {
    lateinit var binding: ActivityRssBinding

    internal val viewModel: RssViewModel by viewModels()
    /**
     * Created with the activity as context. Each item click is routed to onFeedItemClick.
     */
    private val adapter = RssAdapter(this) { onFeedItemClick(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigns binding before setContentView and before the setup calls that dereference it.
        ActivityRssBinding.inflate(layoutInflater).also { binding = it }.also { setContentView(it.root) }

        setupView()
        setupObservers()
        setupAds()
    }

    private fun setupAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    fun setupView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerRss.apply {
            layoutManager = LinearLayoutManager(this@RssActivity)
            adapter = this@RssActivity.adapter
        }

        binding.btnRetry.setOnClickListener { viewModel.requestNewsFeed() }
    }

    fun setupObservers() {
        // Collection only runs while the lifecycle is at least CREATED, and null emissions are
        // skipped.
        lifecycleScope.launchWhenCreated {
            viewModel.onRss.collect { it?.let { state -> bindRssState(state) } }
        }
    }

    internal fun bindRssState(state: RssViewState) {
        when (state) {
            is RssViewState.Failed -> {
                showFullLoading(false)
                binding.containerError.visibility = View.VISIBLE
            }
            is RssViewState.Success -> {
                showFullLoading(false)
                // A null channel or item list is passed to submitList as null.
                state.rssFeed.channel?.item.let { adapter.submitList(it) }
            }
            RssViewState.Loading -> showFullLoading(true)
        }
    }

    private fun onFeedItemClick(feedItem: RssItem) {
        WebviewActivity.start(this, feedItem.link, feedItem.title)
    }

    private fun showFullLoading(show: Boolean) {
        with(binding) {
            // The error container is hidden on every call, so Failed sets it visible only after
            // this runs.
            containerError.visibility = View.GONE
            viewLoading.root.setPlaying(show)
            viewLoading.root.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RssActivity::class.java))
        }
    }
    /**
     * Up navigation just finishes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()

        return true
    }
}
