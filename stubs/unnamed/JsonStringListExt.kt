// Stand-in for VK's toStringList extension (VK's core JSON utils; no registry serves it, the files name
// it unnamed.toStringList): a JSON array's items as strings.
package unnamed

import org.json.JSONArray

fun JSONArray?.toStringList(): List<String>? = this?.let { array -> (0 until array.length()).map(array::getString) }
