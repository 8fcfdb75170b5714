package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Уровень популярности (естественная и через поиск)
*/
enum class PopularityRank(val rawValue: String) : RawValueEnum {
  /**
   * Low level
   */
  LOW("low"),
  /**
   * Middle level
   */
  MEDIUM("medium"),
  /**
   * High level
   */
  HIGH("high"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Raw values are lower case, for example MEDIUM is "medium", while UNKNOWN__ stays upper case.
   */
  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("PopularityRank", listOf("low", "medium", "high"))

    fun safeValueOf(rawValue: String): PopularityRank {
      // "MEDIUM" does not match "medium" and yields UNKNOWN__.
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
