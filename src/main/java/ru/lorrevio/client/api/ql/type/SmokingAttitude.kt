/*
 * Maps the API's string values for this type to constants and back, with UNKNOWN__ as the fallback
 * for text outside the four known values.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Отношение к курению
*/
enum class SmokingAttitude(val rawValue: String) : RawValueEnum {
  NO("No"),
  SOMETIMES("Sometimes"),
  GIVEUP("GiveUp"),
  YES("Yes"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("SmokingAttitude", listOf("No", "Sometimes", "GiveUp", "Yes"))

    /**
     * "GiveUp" gives GIVEUP, but "GIVEUP" gives UNKNOWN__, because only rawValue is compared.
     */
    fun safeValueOf(rawValue: String): SmokingAttitude {
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
