/*
 * Wraps starting and stopping the shimmer as a boolean get and set pair.
 */
package io.galretro.restriccions.utils

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.isPlaying(): Boolean { return isShimmerStarted }

fun ShimmerFrameLayout.setPlaying(value: Boolean) {

  if (value) { startShimmer() }
  else { stopShimmer() }
}
