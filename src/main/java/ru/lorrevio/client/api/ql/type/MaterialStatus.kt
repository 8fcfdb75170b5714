package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
* Финансовые условия
*/
enum class MaterialStatus(private val rawValue: String) : RawValueEnum {
  UNEMPLOYED("Unemployed"),
  STUDENT("Student"),
  /**
   * NONSTABLE is sent as "NonStable", with an inner capital, so the casing must match exactly.
   */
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
    fun fromRawValue(rawValue: String): MaterialStatus {
      // A lookup of "Nonstable" or "NONSTABLE" misses and returns UNKNOWN__.
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
