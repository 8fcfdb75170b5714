// Stand-in for VK's DefaultLocation (the location VK's location kit reports before any fix; no registry
// serves it, the files name it unnamed.DefaultLocation): a location without coordinates.
package unnamed

import android.location.Location

object DefaultLocation {
    @JvmStatic
    val instance: Location = Location("")
}
