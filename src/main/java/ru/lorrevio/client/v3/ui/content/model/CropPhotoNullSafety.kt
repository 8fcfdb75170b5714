/*
 * Holds a photo with a crop rectangle that cannot be null.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.graphics.RectF

class CropPhotoNullSafety(val photo: UploadPhoto, var cropRect: RectF)
