/*
 * Maps the API's string values for this type to constants and back: safeValueOf reads incoming
 * text, and rawValue() returns the text to send.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Семейное положение
*/
enum class HomeStatus(val rawValue: String) : RawValueEnum {
  ALONG("Along"),
  PUBLIC("Public"),
  FAMILY("Family"),
  FRIEND("Friend"),
  PUNK("Punk"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("HomeStatus", listOf("Along", "Public", "Family", "Friend", "Punk"))

    /**
     * Matches rawValue exactly, not the constant name, so "Family" gives FAMILY while "FAMILY"
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HomeStatus {
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
