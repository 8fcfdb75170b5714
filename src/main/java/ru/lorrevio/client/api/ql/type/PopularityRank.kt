package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
* Уровень популярности (естественная и через поиск)
*/
enum class PopularityRank(private val rawValue: String) : RawValueEnum {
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
    fun fromRawValue(rawValue: String): PopularityRank {
      // "MEDIUM" does not match "medium" and yields UNKNOWN__.
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
