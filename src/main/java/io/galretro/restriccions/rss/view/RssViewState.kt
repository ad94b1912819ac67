/*
 * Load states for the feed: loading, success with the feed, or failure with its error.
 */
package io.galretro.restriccions.rss.view

import io.galretro.restriccions.rss.model.RssFeed

sealed class RssViewState {

  object Loading: RssViewState()
  class Success(val rssFeed: RssFeed): RssViewState()
  class Failed(val e: Throwable): RssViewState()
}
