/*
 * Supplies localities keyed by locality name, loaded in a suspending call.
 */
package io.galretro.restriccions.data.repository

import io.galretro.restriccions.data.model.Locality

interface RestriccionsDataSource {
    suspend fun localities(): Map<String, Locality>
}
