package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
* Поддерживаемые группы событий
*/
enum class HitGroup(val rawValue: String) : RawValueEnum {
  /**
   * Все
   */
  ALL("ALL"),
  /**
   * Посещения
   */
  VISITS("VISITS"),
  /**
   * Симпатии
   */
  LIKES("LIKES"),
  /**
   * Избранное
   */
  FAVORITES("FAVORITES"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  /**
   * No fromRawValue is declared here. Parsing a string into HitGroup has to happen outside this
   * enum.
   */
  companion object
}
