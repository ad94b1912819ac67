/*
 * Maps a numeric restriction level to display text or to an info page URL. Levels 1 to 4 go from
 * low to maximum. Any other level gets an unknown-level string, with the level passed as a format
 * argument, or the comparator source URL. The full and short text variants use the same mapping.
 */
package io.galretro.restriccions.utils

import android.content.Context
import io.galretro.restriccions.R

object RestrictionsLevelResolver {

  fun fromLevel(context: Context, level: Int): String {
    return when (level) {
      1 -> context.getString(R.string.restrictions_low)
      2 -> context.getString(R.string.restrictions_medium)
      3 -> context.getString(R.string.restriction_high)
      4 -> context.getString(R.string.restriction_max)
      else -> context.getString(R.string.restrinction_unknown, level)
    }
  }

  fun fromLevelShort(context: Context, level: Int): String {
    return when (level) {
      1 -> context.getString(R.string.restrictions_low_short)
      2 -> context.getString(R.string.restrictions_medium_short)
      3 -> context.getString(R.string.restriction_high_short)
      4 -> context.getString(R.string.restriction_max_short)
      else -> context.getString(R.string.restrinction_unknown_short, level)
    }
  }

  fun restrictionUrlFromLevel(level: Int): String {
    return when (level) {
      1 -> Urls.RESTRICTIONS_LOW
      2 -> Urls.RESTRICTIONS_MEDIUM
      3 -> Urls.RESTRICTIONS_HIGH
      4 -> Urls.RESTRICTIONS_MAX
      else -> Urls.COMPARATOR_SOURCE
    }
  }
}
