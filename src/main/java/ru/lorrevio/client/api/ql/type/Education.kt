/*
 * Mirrors the server's Education enum; the seven known levels are declared from incomplete
 * secondary education up to MDPhD.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class Education(val rawValue: String) : RawValueEnum {
    INCOMPLETESECONDARYEDUCATION("IncompleteSecondaryEducation"),
    HIGHSCHOOL("HighSchool"),
    COLLEGE("College"),
    SOMEUNIVERSITYCOURSES("SomeUniversityCourses"),
    HIGHEREDUCATIONUNIVERSITY("HigherEducationUniversity"),
    TWOORMOREUNIVERSITYDEGREES("TwoOrMoreUniversityDegrees"),
    MDPHD("MDPhD"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("Education", listOf("IncompleteSecondaryEducation", "HighSchool", "College", "SomeUniversityCourses", "HigherEducationUniversity", "TwoOrMoreUniversityDegrees", "MDPhD"))

        /**
         * The wire string keeps mixed case, so only "MDPhD" yields MDPHD; "MDPHD", the constant's
         * own name, yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Education = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
