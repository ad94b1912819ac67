/*
 * Loads the news feed in viewModelScope and publishes each stage as an RssViewState: Loading, then
 * either Success with the feed or Failed with the caught exception, which is also recorded in
 * Crashlytics. The state is null until the first emit, and the init block starts a load as soon as
 * the model is created.
 */
package io.galretro.restriccions.rss.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.galretro.restriccions.RestriccionsGaliciaApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RssViewModel: ViewModel() {

  // ------------------------------------
  // Vars
  // ------------------------------------

  private val rss = MutableStateFlow<RssViewState?>(value = null)
  /**
   * Observers get a read-only view; only requestNewsFeed writes to the backing flow.
   */
  val onRss: StateFlow<RssViewState?> = rss.asStateFlow()

  // ------------------------------------
  // Constructor
  // ------------------------------------

  init { requestNewsFeed() }

  // ------------------------------------
  // Public
  // ------------------------------------

  fun requestNewsFeed() {
    viewModelScope.launch {

      try {

        rss.emit(RssViewState.Loading)

        val feed = RestriccionsGaliciaApp.rssService.feed()
        val state = RssViewState.Success(feed)

        rss.emit(state)

      } catch (e: Exception) {

        rss.emit(RssViewState.Failed(e))
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }
}
