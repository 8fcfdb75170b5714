/*
 * Maps the API's string values for this type to constants, reading through safeValueOf and writing
 * through rawValue().
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Ориентация
*/
enum class Orientation(val rawValue: String) : RawValueEnum {
  GETERO("Getero"),
  BI("Bi"),
  GAY("Gay"),
  LESBI("Lesbi"),
  OTHER("Other"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("Orientation", listOf("Getero", "Bi", "Gay", "Lesbi", "Other"))

    /**
     * Unrecognized text, including a case variant such as "bi", returns UNKNOWN__ instead of
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): Orientation {
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
