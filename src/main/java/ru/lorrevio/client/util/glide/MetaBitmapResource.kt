/*
 * Wraps a MetaBitmap as a Glide resource whose size is the bitmap's byte count and whose recycle
 * hands the bitmap to the pool.
 */
package ru.lorrevio.client.util.glide

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.util.Util

class MetaBitmapResource(private val metaBitmap: MetaBitmap, private val bitmapPool: BitmapPool): Resource<MetaBitmap> {
    /**
     * After this, the pool may reuse the bitmap, so the MetaBitmap must not be drawn again.
     */
    override fun recycle() {
        bitmapPool.put(metaBitmap.bitmap)
    }

    override fun getResourceClass(): Class<MetaBitmap> {
        return MetaBitmap::class.java
    }

    override fun get(): MetaBitmap {
        return metaBitmap
    }

    override fun getSize(): Int {
        return Util.getBitmapByteSize(metaBitmap.bitmap)
    }
}
