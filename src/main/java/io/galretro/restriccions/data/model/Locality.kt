/*
 * A locality read from the data file, with its id, area and restriction level.
 */
package io.galretro.restriccions.data.model

data class Locality(
    val id: Long,
    val locality: String,
    val area: String,
    val restrictionLevel: Int
)
