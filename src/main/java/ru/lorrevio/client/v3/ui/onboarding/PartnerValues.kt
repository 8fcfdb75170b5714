/*
 * Partner choices, each holding a main and an alternative raw string. Only WITH_OTHER's two
 * strings differ.
 */
package ru.lorrevio.client.v3.ui.onboarding

enum class PartnerValues(
    val rawValue: String,
    val alternativeRawValue: String,
) {
    WITH_MEN("M", "M"),
    WITH_WOMEN("F", "F"),
    WITH_OTHER("M,F", "N"),

    ;

    companion object
}
