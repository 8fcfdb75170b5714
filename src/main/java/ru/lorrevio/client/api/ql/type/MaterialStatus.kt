/*
 * Converts between the API's string values and constants; incoming text goes through safeValueOf,
 * and outgoing values use rawValue().
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Финансовые условия
*/
enum class MaterialStatus(val rawValue: String) : RawValueEnum {
  UNEMPLOYED("Unemployed"),
  STUDENT("Student"),
  NONSTABLE("NonStable"),
  STABLE("Stable"),
  AVERAGE("Average"),
  HUGE("Huge"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("MaterialStatus", listOf("Unemployed", "Student", "NonStable", "Stable", "Average", "Huge"))

    /**
     * Scans every constant on each call and compares raw values exactly, so "NonStable" gives
     * NONSTABLE while "Nonstable" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MaterialStatus {
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
