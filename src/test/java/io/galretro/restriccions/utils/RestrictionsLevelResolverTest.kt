/*
 * Checks an unknown level such as 7: both the long and the short texts still contain the number,
 * and the page url falls back to the comparator source.
 */
package io.galretro.restriccions.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RestrictionsLevelResolverTest {

    @Test
    fun anUnknownLevelShowsItsNumberAndLinksToTheComparator() {
        val context = RuntimeEnvironment.getApplication()

        assertTrue("7" in RestrictionsLevelResolver.fromLevel(context, 7))
        assertTrue("7" in RestrictionsLevelResolver.fromLevelShort(context, 7))
        assertEquals(Urls.COMPARATOR_SOURCE, RestrictionsLevelResolver.restrictionUrlFromLevel(7))
    }
}
