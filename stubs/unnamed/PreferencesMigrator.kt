// Stand-in for VK's PreferencesMigrator (VK's core preference kit; no registry serves it, the files
// name it unnamed.PreferencesMigrator): moves the values of a plain preferences file into other
// preferences.
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferencesMigrator(private val context: Context) {

    /** Copies the keys of the plain file [name] that [filter] accepts into [target], then empties the file. */
    fun migrate(name: String, filter: (String) -> Boolean, target: SharedPreferences) {
        val source = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val values = source.all
        if (values.isEmpty()) return
        val editor = target.edit()
        for ((key, value) in values) {
            if (!filter(key)) continue
            @Suppress("UNCHECKED_CAST")
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        editor.apply()
        source.edit().clear().apply()
    }
}
