package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
* Статус подписки в google play
*/
enum class GooglePlayVipSubscriptionStatus(val rawValue: String) : RawValueEnum {
  /**
   * Active
   */
  ACTIVE("ACTIVE"),
  /**
   * Cancelled
   */
  CANCELLED("CANCELLED"),
  /**
   * Grace period
   */
  GRACE_PERIOD("GRACE_PERIOD"),
  /**
   * Hold
   */
  HOLD("HOLD"),
  /**
   * Paused
   */
  PAUSED("PAUSED"),
  /**
   * Expired
   */
  EXPIRED("EXPIRED"),
  /**
   * Empty
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * The wire string is returned as is. ACTIVE maps to "ACTIVE", but UNKNOWN and UNKNOWN__ are
   * separate constants and are never merged.
   */
  override fun rawValue(): String = rawValue

  companion object {

      val type: EnumType = EnumType("GooglePlayVipSubscriptionStatus", listOf("ACTIVE", "CANCELLED", "GRACE_PERIOD", "HOLD", "PAUSED", "EXPIRED", "UNKNOWN"))

    fun safeValueOf(rawValue: String): GooglePlayVipSubscriptionStatus {
      // The match is exact and case-sensitive. Any unlisted string, including "", becomes
      // UNKNOWN__ rather than UNKNOWN.
      return values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
  }
}
