// Stand-in for the avatar helper of VK's sign-in UI (no registry serves it; the files name it
// unnamed.AvatarImageHelper): makes the image controller that shows a profile's avatar.
package unnamed

import android.content.Context
import android.view.View
import com.vk.core.ui.image.VKImageController

object AvatarImageHelper {

    fun createController(context: Context): VKImageController<View> =
        SuperAppApi.imageBridge().imageLoaderFactory().create(context)
}
