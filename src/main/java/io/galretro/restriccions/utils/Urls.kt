/*
 * Fixed web addresses used across the app, all compile-time constants. RestrictionsLevelResolver
 * picks one of the four level pages by restriction level and falls back to COMPARATOR_SOURCE for
 * any other level.
 */
package io.galretro.restriccions.utils

object Urls {

  const val COMPARATOR_SOURCE = "https://coronavirus.sergas.gal/datos/"
  const val RESTRICTIONS_LOW = "https://coronavirus.sergas.gal/Contidos/Nivel-Restricion-Media-Baixa"
  const val RESTRICTIONS_MEDIUM = "https://coronavirus.sergas.gal/Contidos/Nivel-Restricion-Media"
  const val RESTRICTIONS_HIGH = "https://coronavirus.sergas.gal/Contidos/Nivel-Restricion-Alta"
  const val RESTRICTIONS_MAX = "https://coronavirus.sergas.gal/Contidos/Nivel-Restricion-Maxima"

  const val MAP_SOURCE = "https://coronavirus.sergas.es/Contidos/Restriccions-concellos"
  const val RSS_BASE = "https://www.crtvg.es/"

  const val RSS_BASE_EXAMPLE = "https://trends.google.com/trends/trendingsearches/daily/"
}
