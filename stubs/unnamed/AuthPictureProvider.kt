// Stand-in for the toolbar picture of VK's sign-in kit (no registry serves it; the files name it
// unnamed.AuthPictureProvider): the kit's brand picture, which the stand-in kit does not have.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object AuthPictureProvider {

    /** The picture for the sign-in toolbar; null, so the toolbar shows none. */
    fun createPicture(context: Context): Drawable? = null
}
