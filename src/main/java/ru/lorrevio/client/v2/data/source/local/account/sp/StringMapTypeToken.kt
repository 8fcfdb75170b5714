package ru.lorrevio.client.v2.data.source.local.account.sp

import com.google.gson.reflect.TypeToken

/**
 * Gson token that keeps HashMap<String, String> as a generic type at runtime, for parsing.
 */
class StringMapTypeToken : TypeToken<HashMap<String, String>>()
