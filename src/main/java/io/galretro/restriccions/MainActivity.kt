/*
 * Shows two spinners of locality names, asks the view model whether the chosen pair is allowed,
 * and shows an allowed or not-allowed card for the answer. onCreate inflates the binding, wires
 * the drawer links, starts collecting three view-model flows and then loads a banner ad. A
 * successful view state fills the spinners. Each selection calls checkLocalities, and its answer
 * comes back through onLocalitiesCheckResult, while onRssItem fills the latest-news card. The map
 * button and several drawer entries are bound two seconds later, from values read off the app's
 * remote config.
 */
package io.galretro.restriccions

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.galretro.restriccions.data.model.Locality
import io.galretro.restriccions.databinding.ActivityMainBinding
import io.galretro.restriccions.map.WebviewActivity
import io.galretro.restriccions.rss.model.RssItem
import io.galretro.restriccions.rss.view.RssActivity
import io.galretro.restriccions.utils.Urls
import io.galretro.restriccions.utils.bind
import io.galretro.restriccions.utils.setPlaying
import io.galretro.restriccions.view.util.bind
import kotlinx.coroutines.flow.collect
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or observer uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    val viewModel by viewModels<MainViewModel>()

    /**
     * Both spinners share this one listener, so a change to either one re-checks the whole from/to
     * pair.
     */
    private val adapterOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            // Reads the current item of both spinners, not just the one that changed. The String
            // cast holds because bindLocalities fills the adapter with String keys.
            val from = binding.spinnerFrom.selectedItem as String
            val to = binding.spinnerTo.selectedItem as String

            viewModel.checkLocalities(from, to)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupObservers()
        setupAds()
    }

    private fun setupView() {
        binding.spinnerFrom.setTitle(getString(R.string.action_select_locality))
        binding.spinnerTo.setTitle(getString(R.string.action_select_locality))

        binding.spinnerFrom.setPositiveButton(getString(R.string.action_close))
        binding.spinnerTo.setPositiveButton(getString(R.string.action_close))

        binding.containerDrawer.containerMapData.setOnClickListener {
            WebviewActivity.start(
                this,
                Urls.MAP_SOURCE,
                getString(R.string.label_comparator_source)
            )
        }

        binding.btnDashboard.setOnClickListener { binding.drawer.openDrawer(Gravity.END) }

        binding.containerDrawer.containerComparator.setOnClickListener {
            WebviewActivity.start(
                this,
                Urls.COMPARATOR_SOURCE,
                getString(R.string.label_map_source)
            )
        }

        binding.containerDrawer.txtVersion.text = "Version 3.2.0 - release"

        binding.containerDrawer.containerDashboardNews.setOnClickListener {
            RssActivity.start(this)
        }

        // Runs these remote-config bindings 2000 ms after setup, on the main thread through the
        // root view's message queue.
        binding.root.postDelayed({
            bindMapButton()
            bindAttribution()
            bindDog()
            bindTable()
        }, TimeUnit.SECONDS.toMillis(2))
    }

    private fun bindTable() {
        // A null URL leaves the table entry at its layout-default visibility; only a non-null URL
        // makes it visible and clickable.
        val url = RestriccionsGaliciaApp.remoteConfig.restrictionsTableUrl

        if (url != null) {
            val title = getString(R.string.title_table)

            with(binding.containerDrawer.containerTable) {
                isVisible = true

                setOnClickListener {
                    WebviewActivity.start(
                        this@MainActivity,
                        url,
                        title
                    )
                }
            }
        }
    }

    private fun bindDog() {
        // Same pattern as bindTable: the entry is shown and wired only when the config holds a
        // URL.
        val url = RestriccionsGaliciaApp.remoteConfig.dogUrl

        if (url != null) {
            with(binding.containerDrawer.containerDog) {
                isVisible = true

                setOnClickListener {
                    WebviewActivity.start(
                        this@MainActivity,
                        url,
                        getString(R.string.txt_dog)
                    )
                }
            }
        }
    }

    private fun bindAttribution() {
        val showIdea = RestriccionsGaliciaApp.remoteConfig.showIdea
        val showContact = RestriccionsGaliciaApp.remoteConfig.showContact

        binding.containerDrawer.txtIdea.isVisible = showIdea
        binding.containerDrawer.txtConctact.isVisible = showContact
    }

    private fun bindMapButton() {
        // Hidden when no URL is configured. The click handler re-reads the URL at tap time, so if
        // it is null by then, a tap does nothing.
        binding.btnMap.isVisible = RestriccionsGaliciaApp.remoteConfig.incidenceMapUrl != null

        binding.btnMap.setOnClickListener {
            openIncidenceMap()
        }
    }

    private fun openIncidenceMap() {
        RestriccionsGaliciaApp.remoteConfig.incidenceMapUrl?.let {
            WebviewActivity.start(
                this,
                it,
                getString(R.string.title_map)
            )
        }
    }

    private fun bindLastUpdated() {
        // Uses the restrictions file date only when showLastUpdatedFromFile is true and that date
        // is non-null; otherwise it falls back to the config's lastUpdated. For example, with the
        // flag true but no file date, the remote value is used.
        val lastUpdated: Date? =
            (if (RestriccionsGaliciaApp.remoteConfig.showLastUpdatedFromFile) RestriccionsGaliciaApp.restrictionsFileDate else null)
                ?: RestriccionsGaliciaApp.remoteConfig.lastUpdated

        // With no date from either source, nothing changes: txtMain keeps its current text and the
        // drawer label keeps its default visibility.
        lastUpdated?.let {
            // SimpleDateFormat throws on a bad pattern from the string resource. The catch hides
            // both date labels and reports the error instead of crashing.
            try {
                val dateTime =
                    SimpleDateFormat(
                        getString(R.string.last_updated_time_format),
                        Locale.getDefault()
                    ).format(lastUpdated)
                binding.txtMain.text = getString(R.string.msg_hint_with_date, dateTime)

                with(binding.containerDrawer.txtLastUpdated) {
                    isVisible = true
                    text = getString(R.string.msg_last_updated, dateTime)
                }
            } catch (error: Throwable) {
                binding.txtMain.isVisible = false
                binding.containerDrawer.txtLastUpdated.isVisible = false

                RestriccionsGaliciaApp.trackSilentException(error)
            }
        }
    }

    private fun setupObservers() {

        // collect suspends for as long as the flow keeps emitting, so each flow gets its own
        // coroutine. Null emissions are skipped.
        lifecycleScope.launchWhenCreated {
            viewModel.onViewState.collect { state -> state?.let { bindRestrictionsViewState(it) } }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.onLocalitiesCheckResult.collect { result -> result?.let { bindResult(it) } }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.onRssItem.collect { item -> item?.let { bindRss(it) } }
        }
    }

    /**
     * Changes the UI state based on the [ViewState] sent by [viewModel]
     */
    private fun bindRestrictionsViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                showLoading(true)
            }

            is ViewState.Success -> {
                showLoading(false)

                bindLocalities(viewState.localities)
            }

            is ViewState.Error -> {
                showLoading(false)
                // The dialog cannot be dismissed any other way, and OK finishes the activity, so
                // an error state ends this screen.
                showError()
            }
        }
    }

    private fun bindRss(rssItem: RssItem) {
        binding.txtLabelNews.isVisible = true
        binding.containerLastNews.isVisible = true

        // Tapping the news card opens the item's link in WebviewActivity, titled with the item's
        // title.
        binding.itemRss.bind(rssItem) {
            WebviewActivity.start(this@MainActivity, it.link, it.title)
        }

        binding.btnMoreNews.setOnClickListener {
            RssActivity.start(this)
        }
    }

    private fun showError() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.title_error)
            .setMessage(R.string.msg_error)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }

    /**
     * Shows the allowed or not allowed card for the [LocalitiesChecker.Result] sent by [viewModel]
     */
    private fun bindResult(result: LocalitiesChecker.Result) {
        // Any other result subtype is ignored, and whichever card is showing stays as it is.
        if (result is LocalitiesChecker.Result.Allowed) {
            bindAllowedResult(result)
        } else if (result is LocalitiesChecker.Result.NotAllowed) {
            bindNotAllowedResult(result)
        }
    }

    private fun bindAllowedResult(result: LocalitiesChecker.Result.Allowed) {
        binding.containerSuccess.bind(result)
        // Replays the animation each time an allowed result arrives.
        binding.containerSuccess.animation.playAnimation()

        showAllowed(true)
    }

    private fun bindNotAllowedResult(result: LocalitiesChecker.Result.NotAllowed) {
        binding.containerError.bind(result)

        showAllowed(false)
    }

    /**
     * Hides both result cards and, after a short delay, shows the one matching [show]
     */
    private fun showAllowed(show: Boolean) {
        // INVISIBLE keeps both cards' layout space, so hiding them does not shift the screen. Each
        // call posts its own reveal 200 ms later, so the last call's runnable decides which card
        // stays shown.
        binding.containerSuccess.root.isInvisible = true
        binding.containerError.root.isInvisible = true

        binding.root.postDelayed({
            binding.containerSuccess.root.isInvisible = !show
            binding.containerError.root.isInvisible = show
        }, 200)
    }

    private fun setupAds() {
        // Runs on every onCreate, so each creation of the activity requests one banner.
        MobileAds.initialize(this)

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    private fun bindLocalities(localitiesMap: Map<String, Locality>) {
        // maxInt is the last valid index; for example, 5 localities give 4. nextInt excludes its
        // upper bound, so the random picks below fall in 0..3. One locality gives maxInt 0, which
        // selects index 0.
        val maxInt = if (localitiesMap.isEmpty()) 0 else localitiesMap.size - 1

        // nextInt needs an upper bound greater than the lower one
        val randomFrom = if (maxInt > 0) Random.nextInt(0, maxInt) else 0
        val randomTo = if (maxInt > 0) Random.nextInt(0, maxInt) else 0

        // Items are the map keys in natural String order, which is case-sensitive, so uppercase
        // names sort before lowercase ones.
        val items =
            localitiesMap
                .keys
                .toTypedArray()
                .sortedArray()

        val adapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_dropdown_item,
            items
        )

        // One adapter instance backs both spinners, so both always offer the same list.
        binding.spinnerFrom.adapter = adapter
        binding.spinnerTo.adapter = adapter

        // The listener is attached before the selections below, so those selections reach
        // checkLocalities.
        binding.spinnerTo.onItemSelectedListener = adapterOnItemSelectedListener
        binding.spinnerFrom.onItemSelectedListener = adapterOnItemSelectedListener

        // The previous pair is treated as first = from and second = to. It is restored only when
        // both names are still in the list; if either one is missing, both spinners get random
        // indexes.
        val localitiesPair = viewModel.onPreviousLocalities.value

        if (localitiesPair == null) {
            binding.spinnerTo.setSelection(randomTo)
            binding.spinnerFrom.setSelection(randomFrom)
        } else {
            val indexFrom = items.indexOf(localitiesPair.first)
            val indexTo = items.indexOf(localitiesPair.second)

            if (indexFrom == -1 || indexTo == -1) {
                binding.spinnerTo.setSelection(randomTo)
                binding.spinnerFrom.setSelection(randomFrom)

            } else {
                binding.spinnerFrom.setSelection(indexFrom)
                binding.spinnerTo.setSelection(indexTo)
            }
        }

        // The last-updated text is refreshed after every successful load of localities.
        bindLastUpdated()
    }

    private fun showLoading(show: Boolean) {
        // Swaps the spinners for the loading container and disables both spinners, so no selection
        // can start a check while loading.
        binding.containerSpinners.isVisible = !show
        binding.containerSpinnersLoading.isVisible = show
        binding.containerSpinnersLoading.setPlaying(show)

        binding.spinnerFrom.isEnabled = !show
        binding.spinnerTo.isEnabled = !show
    }

}
