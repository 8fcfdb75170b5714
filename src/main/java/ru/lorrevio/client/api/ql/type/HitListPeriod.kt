package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
* Допустимые значения периода, для которого необходимо вернуть список "Мои гости"
*/
enum class HitListPeriod(val rawValue: String) : RawValueEnum {
  /**
   * 1 день
   */
  DAY("DAY"),
  /**
   * Неделя
   */
  WEEK("WEEK"),
  /**
   * Месяц
   */
  MONTH("MONTH"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  /**
   * This companion has no fromRawValue. Mapping a raw string to a period is left to outside code.
   */
  companion object
}
