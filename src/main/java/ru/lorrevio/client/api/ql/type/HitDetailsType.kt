package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Типы содержимого [HitDetails]
*/
enum class HitDetailsType(val rawValue: String) : RawValueEnum {
  /**
   * Содержимое является оставленным комментарием для "лайка"
   */
  COMMENT("COMMENT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("HitDetailsType", listOf("COMMENT"))

    fun safeValueOf(rawValue: String): HitDetailsType {
      // An exact match is needed, so "comment" in lower case falls back to UNKNOWN__. Parsing
      // never throws.
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
