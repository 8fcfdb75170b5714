package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

/**
 * Знак зодиака. The raw values are the schema's own names, which are also the constant names.
 */
enum class ZodiacSign(val rawValue: String) : RawValueEnum {
  oven("oven"),
  telez("telez"),
  bliznezi("bliznezi"),
  rak("rak"),
  lev("lev"),
  deva("deva"),
  vesi("vesi"),
  skorpion("skorpion"),
  strelez("strelez"),
  kozerog("kozerog"),
  vodoley("vodoley"),
  ribi("ribi"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun rawValue(): String = rawValue

  companion object {
    val type: EnumType = EnumType("ZodiacSign", listOf("oven", "telez", "bliznezi", "rak", "lev",
        "deva", "vesi", "skorpion", "strelez", "kozerog", "vodoley", "ribi"))

    fun safeValueOf(rawValue: String): ZodiacSign = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
