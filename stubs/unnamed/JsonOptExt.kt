// Stand-in for VK's JSON helpers (VK's superapp core; no registry serves them, the files name them
// unnamed.optLongOrNull, optStringOrNull, optFloatOrNull, safeGetBoolean): a field's value, or null when it is absent or null.
package unnamed

import org.json.JSONObject

fun JSONObject.optLongOrNull(name: String): Long? = if (isNull(name)) null else optLong(name)

fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

fun JSONObject.optFloatOrNull(name: String): Float? = if (isNull(name)) null else optDouble(name).toFloat()

/** The field [name] as a boolean, or [default] when it is absent or not a boolean. */
fun JSONObject.safeGetBoolean(name: String, default: Boolean): Boolean = optBoolean(name, default)
