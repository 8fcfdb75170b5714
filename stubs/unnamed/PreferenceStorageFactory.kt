// Stand-in for VK's PreferenceStorageFactory (VK's core preference kit; no registry serves it, the files
// name it unnamed.PreferenceStorageFactory): only the members called.
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferenceStorageFactory {

    private const val FILE_NAME = "vk_preference_storage"

    /** The private preference file VK's kits keep their own values in. */
    fun create(context: Context): SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
