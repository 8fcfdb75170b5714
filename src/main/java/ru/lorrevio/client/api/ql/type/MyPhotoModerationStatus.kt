/*
 * Maps the three moderation states that the API sends as text to constants, and takes UNKNOWN__
 * for any text outside that set.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class MyPhotoModerationStatus(val rawValue: String) : RawValueEnum {
  PENDING("PENDING"),
  APPROVED("APPROVED"),
  REJECTED("REJECTED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("MyPhotoModerationStatus", listOf("PENDING", "APPROVED", "REJECTED"))

    /**
     * Here the raw values equal the constant names, so "REJECTED" gives REJECTED.
     */
    fun safeValueOf(rawValue: String): MyPhotoModerationStatus {
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
