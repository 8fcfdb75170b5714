// Stand-in for the URI helpers of VK's superapp kit (no registry serves them; the files name them
// unnamed.UriUtils).
package unnamed

import android.net.Uri
import java.util.Locale

object UriUtils {

    /** Adds the parameters every page of the kit gets: the language. */
    fun appendDefaultParams(builder: Uri.Builder): Uri.Builder =
        builder.appendQueryParameter("lang", Locale.getDefault().language)
}
