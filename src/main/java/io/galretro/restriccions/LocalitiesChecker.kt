/*
 * Decides whether travel between two localities is allowed by checking each one's restriction
 * level against a fixed threshold. It returns a sealed Result that carries both localities and,
 * when travel is refused, the reason.
 */
package io.galretro.restriccions

import io.galretro.restriccions.data.model.Locality

class LocalitiesChecker {

    sealed class Result {

        class Allowed(val from: Locality,
                      val toLocality: Locality): Result()

        class NotAllowed(val from: Locality,
                         val toLocality: Locality,
                         val notAllowedReason: NotAllowedReason): Result()
    }

    enum class NotAllowedReason {
        FROM_LOCALITY_LEVEL_TOO_HIGH,
        TO_LOCALITY_LEVEL_TOO_HIGH
    }

    suspend fun check(from: Locality, to: Locality): Result {
        val fromAlarmLevel = from.restrictionLevel
        val toAlarmLevel = to.restrictionLevel

        // The origin is tested first, so when both levels are 4 or higher the reason is
        // FROM_LOCALITY_LEVEL_TOO_HIGH, while levels of 3 on both sides give Allowed.
        if (fromAlarmLevel >= 4) return Result.NotAllowed(from, to, NotAllowedReason.FROM_LOCALITY_LEVEL_TOO_HIGH)
        else if (toAlarmLevel >= 4) return Result.NotAllowed(from, to, NotAllowedReason.TO_LOCALITY_LEVEL_TOO_HIGH)

        return Result.Allowed(from, to)
    }
}
