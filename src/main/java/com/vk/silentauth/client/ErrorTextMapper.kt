package com.vk.silentauth.client

import unnamed.DefaultAccountStorage
import unnamed.toTraceString

// Stack trace of the item's error, cut to at most 200 characters.
internal val ErrorTextMapper: (DefaultAccountStorage.ResultItem) -> String = {
    val trace = it.error()?.toTraceString().toString()
    trace.substring(0, minOf(trace.length, 200))
}
