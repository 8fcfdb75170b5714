package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Кого хочет увидеть в анкете
*/
enum class LookFor(val rawValue: String) : RawValueEnum {
  /**
   * The raw values are single letters, "F" and "M", equal to the constant names.
   */
  F("F"),
  M("M"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("LookFor", listOf("F", "M"))

    fun safeValueOf(rawValue: String): LookFor {
      // Any other value, such as "f" or "", yields UNKNOWN__.
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
