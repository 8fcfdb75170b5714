/*
 * Translates the verification status text used by the API into constants and back; the raw values
 * are lowercase with underscores, unlike the constant names.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Допустимые статусы запросов верификации.
*/
enum class MyPhotoVerificationRequestStatus(val rawValue: String) : RawValueEnum {
  NOT_STARTED("not_started"),
  MODERATION("moderation"),
  APPROVED("approved"),
  DECLINED("declined"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("MyPhotoVerificationRequestStatus", listOf("not_started", "moderation", "approved", "declined"))

    /**
     * Because raw values are lowercase, "not_started" gives NOT_STARTED, but "NOT_STARTED" does
     * not match and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MyPhotoVerificationRequestStatus {
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
