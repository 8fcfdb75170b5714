/*
 * Registers FileMetaBitmapDecoder with Glide so that a File model requested as MetaBitmap is
 * decoded by it; append places it after any decoders already registered for that pair.
 */
package ru.lorrevio.client.util.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import java.io.File

@com.bumptech.glide.annotation.GlideModule
class GlideModule: AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        // Decoded resources return their bitmaps to this shared pool when recycled.
        val bitmapPool = glide.bitmapPool
        registry.append(File::class.java, MetaBitmap::class.java, FileMetaBitmapDecoder(bitmapPool))
    }
}
