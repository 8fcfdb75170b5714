// Stand-in for VK's collection extension (superapp core; no registry serves it, the files name it
// unnamed.toArrayList).
package unnamed

/** This list as an ArrayList: the list itself when it is one, else a copy. */
fun <T> List<T>.toArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)
