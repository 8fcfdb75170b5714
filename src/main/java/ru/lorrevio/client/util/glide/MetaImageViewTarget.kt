/*
 * Shows a loaded MetaBitmap by setting only its bitmap on the ImageView; a null resource leaves
 * the view unchanged.
 */
package ru.lorrevio.client.util.glide

import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

class MetaImageViewTarget protected constructor(): ImageViewTarget<MetaBitmap>(null) {
    override fun setResource(resource: MetaBitmap?) {
        resource?.bitmap?.let {
            (view as ImageView).setImageBitmap(it)
        }
    }

}
