/*
 * Screen state: still loading, localities keyed by name, or the failure that stopped loading.
 */
package io.galretro.restriccions

import io.galretro.restriccions.data.model.Locality

sealed class ViewState {
    object Loading: ViewState()
    class Success(val localities: Map<String, Locality>): ViewState()
    class Error(val e: Throwable): ViewState()
}
