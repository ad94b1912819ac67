/*
 * Thin facade that forwards locality requests to the Firebase Storage data source.
 */
package io.galretro.restriccions.data.repository

import io.galretro.restriccions.data.model.Locality

class RestriccionsRepository {

    private val firebaseDataSource = RestriccionsFirebaseDataSource()

    suspend fun localities(): Map<String, Locality> = firebaseDataSource.localities()

}
