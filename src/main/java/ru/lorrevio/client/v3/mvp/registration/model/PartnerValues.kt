/*
 * Partner choices, each with two codes: rawValue, used by code() and by the lookup, and
 * alternativeRawValue, used for search.
 */
package ru.lorrevio.client.v3.mvp.registration.model

enum class PartnerValues(
    val rawValue: String,
    val alternativeRawValue: String
) {
    WITH_MEN("M", "M")
    , WITH_WOMEN("F", "F")
    , WITH_OTHER("M,F", "N");

    fun code(): String = rawValue

    /** The gender as the search settings name it ("N" for WITH_OTHER). */
    fun searchCode(): String = alternativeRawValue

    companion object {
        fun findByRawValue(rawValue: String?): PartnerValues? {
            for (value in PartnerValues.values()) {
                if (value.rawValue == rawValue) {
                    return value
                }
            }
            return null
        }

        fun fromCode(code: String?): PartnerValues? = findByRawValue(code)
    }
}
