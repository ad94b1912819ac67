/*
 * Named restriction tiers mapped to the numeric levels 1 through 3.
 */
package io.galretro.restriccions.data.model

enum class Restriction(val level: Int) {
    LOW(1),
    HIGHT(2),
    MAX(3)
}
