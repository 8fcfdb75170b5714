package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
 * The contact lists the server keeps, the same four that ContactCounters counts (all, new, fav,
 * ignored); ContactsQuery asks for one of them through its type variable.
 */
enum class ContactType(val rawValue: String) : RawValueEnum {
  ALL("ALL"),
  NEW("NEW"),
  FAV("FAV"),
  IGNORED("IGNORED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {
    val type: EnumType = EnumType("ContactType", listOf("ALL", "NEW", "FAV", "IGNORED"))

    fun safeValueOf(rawValue: String): ContactType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
