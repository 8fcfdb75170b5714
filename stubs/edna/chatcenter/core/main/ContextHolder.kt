// Stand-in for the missing part of the edna chat center SDK: the application context it keeps.
package edna.chatcenter.core.main

import android.content.Context

object ContextHolder {
    lateinit var context: Context
}
