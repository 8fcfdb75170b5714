/*
 * Glide transformation that scales a bitmap to fill a result size and crops it, shifting the crop
 * toward a focus point instead of always centring. The Glide entry point passes the requested size
 * into the six-argument transform. With STANDART, that method first replaces the size with a 3:4
 * (height 4/3 of width) crop of the source. transformBitmap then works out scale and offset and
 * draws into a pooled bitmap. equals, hashCode and updateDiskCacheKey all use width, height and
 * fitMode, so each setting is cached separately.
 */
package ru.lorrevio.client.util.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

/**
 * Common transformation scaling and cropping the image to given fitMode.
 */

public class FaceCenterTransformation extends BitmapTransformation {
    /**
     * Height divided by width for the STANDART crop.
     */
    public final float ratio = 4f / 3;
    public static final byte[] cacheKeyBytes = "ru.lorrevio.client.util.glide.transformations.FaceCenterTransformation"
            .getBytes(StandardCharsets.UTF_8);
    /**
     * Not the output size: each is divided by the output size to give a focus fraction.
     */
    public final int width;
    public final int height;
    public final FitMode fitMode;

    public FaceCenterTransformation(int width, int height) {
        this(width, height, FitMode.NONE);
    }

    public FaceCenterTransformation(int width, int height, FitMode fitMode) {
        this.width = width;
        this.height = height;
        this.fitMode = fitMode;
    }

    /**
     * Glide asks for the requested output size, which is also the starting result size.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return transform(pool, toTransform, outWidth, outHeight, outWidth, outHeight);
    }

    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int resultWidth, int resultHeight,
                            int outWidth, int outHeight) {
        // width/outWidth becomes the horizontal focus and height/outHeight the vertical one; width
        // 150 with outWidth 300 gives 0.5.
        float focusPointBottom = (float) width / outWidth;
        float focusPointTop = (float) height / outHeight;
        switch (fitMode) {
            case STANDART:
                float sourceRatio = ((float) source.getHeight()) / ((float) source.getWidth());
                // A source wider than 3:4 keeps its full height: 1000x600 has ratio 0.6, so the
                // result becomes 450x600. Otherwise the full width is kept: 600x1000 becomes
                // 600x800.
                if (sourceRatio < ratio) {
                    resultHeight = source.getHeight();
                    resultWidth = (int) (((float) resultHeight) / ratio);
                } else {
                    resultWidth = source.getWidth();
                    resultHeight = (int) (((float) resultWidth) * ratio);
                }
                break;
        }
        return this.transformBitmap(pool.get(resultWidth, resultHeight, getNonNullConfig(source)),
                source,
                resultWidth,
                resultHeight,
                focusPointBottom,
                focusPointTop);
    }

    public final Bitmap transformBitmap(@Nullable Bitmap result, @Nullable Bitmap toTransform, int resultWidth, int resultHeight,
                                   float focusPointX, float focusPointY) {
        // A source already at the result size is returned as is, and the pooled result bitmap is
        // not drawn into.
        if (toTransform == null) {
            return null;
        } else if (toTransform.getWidth() == resultWidth && toTransform.getHeight() == resultHeight) {
            return toTransform;
        } else {
            // Fractions of the overflow to shift by, so the focus point ends up centered where possible
            float deltaX = 0.5F;
            float deltaY = 0.5F;
            // A zero focus on either axis keeps the 0.5 centring on both.
            if (focusPointX != 0.0f && focusPointY != 0.0f) {
                // The source is relatively taller than the result, so it is scaled to the result
                // width and only vertical overflow is shifted. Example: a 100x200 source into
                // 100x100 gives scaledHeight 200 and half 50. With focus 0.25 the point is at 50,
                // which is at most 50, so deltaY is 0 (top). With focus 0.5 the point is at 100,
                // giving (100-50)/(200-100) = 0.5.
                if (toTransform.getWidth() * resultHeight <= toTransform.getHeight() * resultWidth) {
                    float scale = (float) resultWidth / toTransform.getWidth();
                    float scaledHeight = toTransform.getHeight() * scale;
                    float movedScaledHeightLeft = focusPointY * scaledHeight;
                    float halfResultHeight = resultHeight / 2f;
                    float maxSafeDelta = scaledHeight - halfResultHeight;
                    // This holds when the scaled image is shorter than the result, and the crop
                    // then stays centred.
                    if (halfResultHeight > maxSafeDelta || halfResultHeight < 0.0F) {
                        deltaY = 0.5F;
                    } else if (movedScaledHeightLeft <= halfResultHeight) {
                        deltaY = 0.0F;
                    } else if (movedScaledHeightLeft >= maxSafeDelta) {
                        deltaY = 1.0F;
                    } else {
                        deltaY = (movedScaledHeightLeft - halfResultHeight) / (scaledHeight - resultHeight);
                    }
                } else {
                    // Mirror case for relatively wider sources, which overflow horizontally.
                    float scale = (float) resultHeight / toTransform.getHeight();
                    float scaledWidth = toTransform.getWidth() * scale;
                    float movedScaledWidthTop = focusPointX * scaledWidth;
                    float halfResultWidth = resultWidth / 2f;
                    float maxSafeDelta = scaledWidth - halfResultWidth;
                    if (halfResultWidth > maxSafeDelta || halfResultWidth < 0.0F) {
                        deltaX = 0.5F;
                    } else if (movedScaledWidthTop <= halfResultWidth) {
                        deltaX = 0.0F;
                    } else if (movedScaledWidthTop >= maxSafeDelta) {
                        deltaX = 1.0F;
                    } else {
                        deltaX = (movedScaledWidthTop - halfResultWidth) / (scaledWidth - resultWidth);
                    }
                }
            }

            Matrix m = new Matrix();
            float scale;
            float translateX = 0.0F;
            float translateY;
            // Same comparison but strict, so equal aspect ratios take the else branch with zero
            // overflow. The negative overflow times delta becomes the translation.
            if (toTransform.getWidth() * resultHeight > toTransform.getHeight() * resultWidth) {
                scale = (float) resultHeight / toTransform.getHeight();
                translateX = (resultWidth - toTransform.getWidth() * scale) * deltaX;
                translateY = 0.0F;
            } else {
                scale = (float) resultWidth / toTransform.getWidth();
                translateY = (resultHeight - toTransform.getHeight() * scale) * deltaY;
            }

            m.setScale(scale, scale);
            // Adds 0.5 before the int cast to snap the offset to whole pixels.
            m.postTranslate((int) (translateX + 0.5), (int) (translateY + 0.5));
            // Only a direct caller passing null reaches this; transform always supplies a pooled
            // bitmap.
            if (result == null) {
                result = Bitmap.createBitmap(resultWidth, resultHeight, getNonNullConfig(toTransform));
            }

            // Copies the source's alpha setting onto the result before drawing.
            TransformationUtils.setAlpha(toTransform, result);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(6);
            canvas.drawBitmap(toTransform, m, paint);
            return result;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FaceCenterTransformation) {
            FaceCenterTransformation other = (FaceCenterTransformation) o;
            return this.width == other.width && this.height == other.height && this.fitMode == other.fitMode;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = Util.hashCode(this.width);
        result = Util.hashCode(this.height, result);
        // Combines width, height, the fitMode ordinal and a fixed constant, matching the fields
        // equals compares.
        result = Util.hashCode(305084242, Util.hashCode(this.fitMode.ordinal(), result));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // Width and height are written as 4-byte floats and the mode as a 4-byte ordinal.
        // Reordering FitMode therefore changes the disk cache keys.
        messageDigest.update(ByteBuffer.allocate(Float.SIZE / Byte.SIZE).putFloat((float) width).array());
        messageDigest.update(ByteBuffer.allocate(Float.SIZE / Byte.SIZE).putFloat((float) height).array());
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(fitMode.ordinal()).array());
    }

    /**
     * A bitmap without a config (some hardware bitmaps) is drawn as ARGB_8888.
     */
    private static Bitmap.Config getNonNullConfig(@NonNull Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * NONE keeps Glide's requested size; STANDART replaces it with a 3:4 crop of the source.
     */
    public enum FitMode {
        NONE,
        STANDART;

        /**
         * Returns a new array on each call.
         */
        public static FitMode[] allModes() {
            return new FitMode[]{
                    NONE, STANDART
            };
        }
    }
}
