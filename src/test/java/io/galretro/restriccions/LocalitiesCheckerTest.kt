/*
 * Checks LocalitiesChecker on pairs of localities that differ only in restriction level, called
 * through runBlocking. reason casts the result to NotAllowed, so it fails with a
 * ClassCastException when a pair is allowed.
 */
package io.galretro.restriccions

import io.galretro.restriccions.LocalitiesChecker.NotAllowedReason.FROM_LOCALITY_LEVEL_TOO_HIGH
import io.galretro.restriccions.LocalitiesChecker.NotAllowedReason.TO_LOCALITY_LEVEL_TOO_HIGH
import io.galretro.restriccions.LocalitiesChecker.Result
import io.galretro.restriccions.data.model.Locality
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalitiesCheckerTest {

    private fun check(from: Int, to: Int) = runBlocking {
        LocalitiesChecker().check(Locality(1, "A", "a", from), Locality(2, "B", "b", to))
    }

    private fun reason(from: Int, to: Int) = (check(from, to) as Result.NotAllowed).notAllowedReason

    @Test
    fun levelFourOrMoreBlocksTravelAndTheOriginIsReportedFirst() {
        assertEquals(FROM_LOCALITY_LEVEL_TOO_HIGH, reason(4, 3))
        assertEquals(TO_LOCALITY_LEVEL_TOO_HIGH, reason(3, 4))
        // With 5 and 4 both levels are too high, and the origin's reason is the one returned.
        assertEquals(FROM_LOCALITY_LEVEL_TOO_HIGH, reason(5, 4))
        assertTrue(check(3, 3) is Result.Allowed)
    }
}
