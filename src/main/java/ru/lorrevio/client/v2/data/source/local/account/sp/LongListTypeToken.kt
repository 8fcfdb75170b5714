/*
 * Gson token that keeps ArrayList<Long> as a generic type at runtime, for parsing.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<ArrayList<Long>>()
