/*
 * Incidence bands, each pairing display range text with a severity level from 0 to 4. Several
 * bands share a level, and OTHER has level -1 and empty text.
 */
package io.galretro.restriccions.data.model

enum class Incidence(val text: String, val level: Int = 0) {
    MEGA_LOW("≤10"),
    VERY_LOW("≤25"),
    ULTRA_LOW(">25 e ≤50"),
    ALMOST_LOW(">25 e ≤75"),
    LOW(">50 e ≤250"),
    ALMOST_MEDIUM(">75 e ≤125"),

    MEDIUM(">50 e ≤150", level = 1),

    ALMOST_HIGH(">125 e ≤250", level = 2),
    HIGH(">150 e ≤250", level = 2),

    VERY_HIGH(">250", level = 3),
    ULTRA_HIGH(">250 e ≤500", level = 3),

    MEGA_HIGH(">500", level = 4),

    OTHER(text = "", level = -1)
}
