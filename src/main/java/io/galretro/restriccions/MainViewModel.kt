/*
 * Holds the screen state for a travel check, exposing it as read-only StateFlows that start at
 * null. On creation it restores the last chosen pair of locality names from shared preferences,
 * then starts loading the locality map and the first feed item. checkLocalities reads the loaded
 * map, saves the chosen names and publishes the checker's verdict, so it needs onViewState to have
 * reached Success first.
 */
package io.galretro.restriccions

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.galretro.restriccions.data.repository.RestriccionsRepository
import io.galretro.restriccions.rss.model.RssItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class MainViewModel : ViewModel() {

    companion object {
        private const val KEY_PREVIOUS_LOCALITIES = "KEY_PREVIOUS_LOCALITIES"
    }

    private val restriccionsRepository by lazy {
        RestriccionsRepository()
    }

    private val localitiesChecker by lazy {
        LocalitiesChecker()
    }

    /**
     * Goes from null to Loading and then to Success or Error; checkLocalities casts it to Success
     * and throws ClassCastException in any other state.
     */
    private val viewState = MutableStateFlow<ViewState?>(null)
    private val previousLocalities = MutableStateFlow<Pair<String, String>?>(null)
    private val localitiesCheckResult = MutableStateFlow<LocalitiesChecker.Result?>(null)
    private val rssItem = MutableStateFlow<RssItem?>(null)
    private val prefs = RestriccionsGaliciaApp.context
        .getSharedPreferences("user", Context.MODE_PRIVATE)

    val onPreviousLocalities: StateFlow<Pair<String, String>?> = previousLocalities.asStateFlow()
    val onViewState: StateFlow<ViewState?> = viewState.asStateFlow()
    val onLocalitiesCheckResult: StateFlow<LocalitiesChecker.Result?> = localitiesCheckResult.asStateFlow()
    val onRssItem: StateFlow<RssItem?> = rssItem.asStateFlow()

    init {
        retrievePreviousSelectedLocalities()
        fetchRestrictions()
        fetchRssItem()
    }

    private fun fetchRestrictions() = viewModelScope.launch {
        try {
            viewState.value = ViewState.Loading
            val localities = restriccionsRepository.localities()
            viewState.value = ViewState.Success(localities)

        } catch (throwable: Throwable) {
            viewState.value = ViewState.Error(throwable)
        }
    }

    private fun retrievePreviousSelectedLocalities() = viewModelScope.launch {
        // The pair is stored as one comma-joined string, and a missing key leaves the value null.
        // A stored string with no comma makes it[1] throw.
        previousLocalities.value = prefs
            .getString(KEY_PREVIOUS_LOCALITIES, null)
            ?.split(",")
            ?.let { it[0] to it[1] }
    }

    fun checkLocalities(fromLocalityName: String, toLocalityName: String) {

        val localities = (viewState.value as ViewState.Success).localities

        // Saving and checking run as separate coroutines, so the preference write neither waits
        // for the check nor depends on it.
        viewModelScope.launch {
            prefs.edit().apply {
                val value = "$fromLocalityName,$toLocalityName"
                putString(KEY_PREVIOUS_LOCALITIES, value )
                apply()
            }
        }

        viewModelScope.launch {

            // A name absent from the loaded map makes checkNotNull throw IllegalStateException
            // inside this coroutine, and then no result is emitted.
            val fromLocality = checkNotNull(localities[fromLocalityName])
            val toLocality = checkNotNull(localities[toLocalityName])

            val result = localitiesChecker.check(fromLocality, toLocality)
            localitiesCheckResult.emit(result)
        }
    }

    private fun fetchRssItem() = viewModelScope.launch {
        try {
            // Only the first item of the channel is kept. first() throws on an empty list, which
            // the catch below logs, leaving the earlier value in place.
            val item = RestriccionsGaliciaApp.rssService.feed().channel?.item?.first()
            if (item != null) {
                rssItem.value = item
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
