/*
 * Supplies Glide bitmap transformations that crop, round, overlay or resize an image, plus static
 * factories that pick one for the caller. Each transformation feeds Glide's cache the same way:
 * updateDiskCacheKey writes a fixed UTF-8 ID followed by its parameters, and equals and hashCode
 * compare those parameters, so instances with equal settings share cached results. The
 * BitmapTransformation subclasses receive the decoded bitmap and a BitmapPool, and draw into a
 * pooled or newly created bitmap. CropCircleTransformation and ScaleTransformation work on a
 * Resource instead and hold the pool taken from Glide.get. Several classes keep their settings in
 * public mutable fields, so changing them after an instance is handed to Glide changes its key and
 * equality.
 */
package ru.lorrevio.client.v2.view.support.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ImageTransform {

    // crop type 1 is a circle crop, any other value is passed to CropTransform
    public static Transformation<Bitmap> createCropTransformation(Context context, int cropType) {
        // Because of this branch, a CropTransform built here never holds type 1, so its alignment
        // switch sees only other values.
        if (cropType == 1) {
            return new CropCircleTransformation(context);
        }
        return new CropTransform(cropType);
    }

    public static Transformation<Bitmap> createLayerTransformation(Drawable foreground) {
        return new ForegroundLayerTransformation(foreground);
    }

    public static Transformation<Bitmap> createRoundedCornersTransformation(int radius) {
        return new RoundedCornersTransformation(radius);
    }

    public static Transformation<Bitmap> createScaleTransformation(Context context, int width, int height) {
        return new ScaleTransformation(context, width, height);
    }

    /**
     * Rounds each corner with its own radius by masking. The source is copied as is, then a
     * rounded-rectangle mask is drawn over it with DST_IN, which keeps destination pixels only
     * where the mask is opaque. Output keeps the source size and ignores outWidth and outHeight.
     * Radii default to 0, which gives square corners.
     */
    public static class SelectiveRoundedCornersTransformation extends BitmapTransformation {

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: SelectiveRoundedCornersTransformation")
                .getBytes(StandardCharsets.UTF_8);

        /**
         * Corner radii in pixels. Set them before the instance is used, because they feed the
         * cache key, equals and hashCode.
         */
        public float topLeftRadius;
        public float topRightRadius;
        public float bottomLeftRadius;
        public float bottomRightRadius;

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The four radii follow the ID in a fixed order, each as 4 raw float bytes, so
            // swapping two different radii gives a different key.
            messageDigest.update(ID);
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(topLeftRadius).array());
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(topRightRadius).array());
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(bottomLeftRadius).array());
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(bottomRightRadius).array());
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();

            // The pool is asked for the source's own size, not for outWidth by outHeight.
            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(toTransform, 0, 0, null);
            // Order matters: the source must already be on the canvas, because DST_IN then scales
            // it by the mask's alpha. Corners outside the rounded shape become transparent.
            canvas.drawBitmap(createMask(width, height), 0, 0, paint);

            return BitmapResource.obtain(bitmap, pool).get();
        }

        /**
         * Builds a new ARGB_8888 bitmap on each call, not one from the pool. RoundRectShape takes
         * eight values as x and y radius pairs, clockwise from the top left, so the bottom-right
         * pair comes before bottom-left here. Each corner uses the same radius on both axes.
         */
        public final Bitmap createMask(int width, int height) {
            float[] radii = new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            };

            RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
            ShapeDrawable drawable = new ShapeDrawable(roundRectShape);

            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            return mask;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof SelectiveRoundedCornersTransformation) {
                SelectiveRoundedCornersTransformation other = (SelectiveRoundedCornersTransformation) o;
                return topLeftRadius == other.topLeftRadius &&
                        topRightRadius == other.topRightRadius &&
                        bottomRightRadius == other.bottomRightRadius &&
                        bottomLeftRadius == other.bottomLeftRadius;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = Util.hashCode(topLeftRadius);
            result = Util.hashCode(topRightRadius, result);
            result = Util.hashCode(bottomLeftRadius, result);
            result = Util.hashCode(bottomRightRadius, result);
            // Mixes in a class-specific constant last, after the four radii, in the same order as
            // the cache key.
            return Util.hashCode(205574629, result);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CropType {
    }

    /**
     * Centre crop that scales the source until it covers outWidth by outHeight, then shifts it.
     * Horizontal overflow is always centred. Vertical overflow is placed by cropType: 2 at the
     * top, 4 at the bottom and any other value in the middle.
     */
    @SuppressWarnings("WeakerAccess")
    public static class CropTransform extends BitmapTransformation {

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: CropTransform")
                .getBytes(StandardCharsets.UTF_8);

        public final int cropType;

        public CropTransform(int cropType) {
            this.cropType = cropType;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
            // The crop type follows the ID as 4 big-endian bytes, so each type is cached
            // separately.
            messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(cropType).array());
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The pooled bitmap may be null; in that case applyCrop creates one with the source's
            // config.
            Bitmap toReuse = pool.get(outWidth, outHeight, getSafeConfig(toTransform));
            return applyCrop(toReuse, toTransform, outWidth, outHeight);
        }

        /**
         * Returns null for a null source. Returns the source itself, without drawing, when it
         * already has the requested size.
         */
        public final Bitmap applyCrop(Bitmap recycled, Bitmap toCrop, int width, int height) {
            if (toCrop == null) {
                return null;
            } else if (toCrop.getWidth() == width && toCrop.getHeight() == height) {
                return toCrop;
            }
            final float scale;
            float dx = 0, dy = 0, dyRounding = 0;
            Matrix m = new Matrix();
            //noinspection SuspiciousNameCombination
            if (toCrop.getWidth() * height > width * toCrop.getHeight()) {
                scale = (float) height / (float) toCrop.getHeight();
                dx = (width - toCrop.getWidth() * scale) * 0.5f;
            } else {
                // A source that is relatively as wide as or narrower than the target is scaled to
                // the target width and overflows downward. Example: 100x200 into 100x100 gives
                // scale 1, with dy 0 for type 2, -100 for type 4 and -50 otherwise.
                scale = (float) width / (float) toCrop.getWidth();
                switch (cropType) {
                    case 2:
                        // align to the top
                        dy = 0;
                        break;
                    case 4:
                        // align to the bottom
                        dy = height - (toCrop.getHeight() * scale);
                        break;
                    default:
                        dy = (height - (toCrop.getHeight() * scale)) * 0.5f;
                        dyRounding = 0.5f;
                        break;
                }

            }

            m.setScale(scale, scale);
            // Offsets are cast to whole pixels. Adding 0.5 rounds positive values, but the cast
            // truncates negative ones toward zero, so dx -50 becomes -49. Only the centred
            // vertical case adds 0.5 to dy.
            m.postTranslate((int) (dx + 0.5f), (int) (dy + dyRounding));

            final Bitmap result;
            if (recycled != null) {
                result = recycled;
            } else {
                result = Bitmap.createBitmap(width, height, getSafeConfig(toCrop));
            }

            // We don't add or remove alpha, so keep the alpha setting of the Bitmap we were given.
            TransformationUtils.setAlpha(toCrop, result);

            // Filtering and dithering smooth the pixels when the matrix shrinks or enlarges the
            // source.
            Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(toCrop, m, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CropTransform
                    && (((CropTransform) o).cropType == cropType);
        }

        @Override
        public int hashCode() {
            return Util.hashCode(450793067, Util.hashCode(this.cropType));
        }
    }

    /**
     * Cuts the largest centred square from the source and draws it as a circle of that diameter on
     * an ARGB_8888 bitmap, ignoring outWidth and outHeight. It has no settings, so every instance
     * equals every other and the cache key is the ID alone.
     */
    public static class CropCircleTransformation implements Transformation<Bitmap> {

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: CropCircleTransformation")
                .getBytes(StandardCharsets.UTF_8);

        public final BitmapPool pool;

        public CropCircleTransformation(Context context) {
            // Takes the pool from Glide's singleton for this context.
            this(Glide.get(context).getBitmapPool());
        }

        public CropCircleTransformation(BitmapPool pool) {
            this.pool = pool;
        }

        @NonNull
        @Override
        public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

            Bitmap source = resource.get();
            int size = Math.min(source.getWidth(), source.getHeight());

            // Offsets of the centred square within the source. Integer division drops half a pixel
            // when the difference is odd. Example: a 300x200 source gives size 200, x 50 and y 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap result;

            result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;

            Matrix shaderMatrix = new Matrix();
            // Shifting the shader by -x, -y puts source pixel (x, y) at the result's origin, so
            // the circle shows the centre square rather than the top-left one. With no offset, the
            // default mapping already fits.
            if (x != 0 || y != 0) {
                shaderMatrix.setTranslate(-x, -y);
                ((BitmapShader) paint.getShader()).setLocalMatrix(shaderMatrix);
            }
            // Pixels outside the circle are not painted and keep whatever the result bitmap held.
            canvas.drawCircle(r, r, r, paint);
            // The result is wrapped with the pool stored in this instance.
            return BitmapResource.obtain(result, pool);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof CropCircleTransformation;
        }

        @Override
        public int hashCode() {
            return 951076762;
        }
    }

    /**
     * Crop to outWidth by outHeight that, instead of centring, slides the scaled source so the
     * focus pixel (focusX, focusY) sits as near the middle as the edges allow. A focus of 0 on
     * either axis turns positioning off and falls back to a plain centre crop.
     */
    public static class PositionedCropTransformation extends BitmapTransformation {

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: PositionedCropTransformation")
                .getBytes(StandardCharsets.UTF_8);

        public float normalizedX;
        public float normalizedY;
        /**
         * Focus point in pixels of the source bitmap, turned into fractions of the source size on
         * each transform.
         */
        public int focusX;
        public int focusY;

        public PositionedCropTransformation() {
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(normalizedX).array());
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(normalizedY).array());
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(focusX).array());
            // focusX and focusY are written as floats, giving the same four-byte layout as the
            // normalized values before them.
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(focusY).array());
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The normalized focus is recomputed from the focus pixel and the source size on every
            // transform and kept local, so the fields that feed the cache key and equals stay as set.
            float normalizedX = focusX / (float) width;
            float normalizedY = focusY / (float) height;

            Bitmap toReuse = pool.get(outWidth, outHeight, getSafeConfig(toTransform));
            return applyPositionedCrop(toReuse, toTransform, outWidth, outHeight, normalizedX, normalizedY);
        }

        private Bitmap applyPositionedCrop(Bitmap recycled, Bitmap toCrop, int newWidth, int newHeight,
                                           float normalizedX, float normalizedY) {
            if (toCrop == null) {
                return null;
            } else if (toCrop.getWidth() == newWidth && toCrop.getHeight() == newHeight) {
                return toCrop;
            }

            float verticalCoef = 0.5f;
            float horizontalCoef = 0.5f;

            float focusedNewX = 0f;
            float focusedNewY = 0f;

            // A normalized coordinate of exactly 0 on either axis leaves both coefficients at 0.5,
            // which is a centred crop.
            boolean usePos = !(normalizedX == 0 || normalizedY == 0);

            if (usePos) {
                // horizontal
                if ((toCrop.getWidth() * newHeight) > (toCrop.getHeight() * newWidth)) {
                    float scale = (float) newHeight / (float) toCrop.getHeight();
                    float fullWidth = toCrop.getWidth() * scale;
                    float focusNewX = (fullWidth * normalizedX);
                    focusedNewX = (newWidth / 2f);
                    // horizontalCoef is the share of the overflow (fullWidth - newWidth) that ends
                    // up left of the view. It is 0 when the focus falls in the first half-view, 1
                    // in the last half-view, and otherwise the share that centres the focus.
                    // Example: 400x100 into 100x100 with focusX 200 gives scale 1, fullWidth 400,
                    // focusNewX 200 and coefficient (200 - 50) / 300 = 0.5. Later dx is -150, so
                    // columns 150 to 249 show with the focus at x 50.
                    if (focusedNewX > (fullWidth - (newWidth / 2f)) || focusedNewX < 0) {
                        horizontalCoef = 0.5f;
                    } else if (focusNewX <= (newWidth / 2f)) {
                        horizontalCoef = 0f;
                    } else if (focusNewX >= (fullWidth - (newWidth / 2f))) {
                        horizontalCoef = 1f;
                    } else {
                        horizontalCoef = (focusNewX - (newWidth / 2f)) / (fullWidth - newWidth);
                    }
                } else {
                    float scale = (float) newWidth / (float) toCrop.getWidth();
                    float fullHeight = toCrop.getHeight() * scale;
                    float focusNewY = (fullHeight * normalizedY);
                    focusedNewY = (newHeight / 2f);

                    // Same rules vertically, using fullHeight and newHeight: 0 pins the top edge
                    // and 1 pins the bottom edge.
                    if (focusedNewY > (fullHeight - (newHeight / 2f)) || focusedNewY < 0) {
                        verticalCoef = 0.5f;
                    } else if (focusNewY <= (newHeight / 2f)) {
                        verticalCoef = 0f;
                    } else if (focusNewY >= (fullHeight - (newHeight / 2f))) {
                        verticalCoef = 1f;
                    } else {
                        //vertical
                        verticalCoef = (focusNewY - (newHeight / 2f)) / (fullHeight - newHeight);
                    }
                }
            }

            final float dx, dy, scale;
            Matrix m = new Matrix();
            //noinspection SuspiciousNameCombination
            if (toCrop.getWidth() * newHeight > newWidth * toCrop.getHeight()) {
                scale = (float) newHeight / (float) toCrop.getHeight();
                dx = (newWidth - toCrop.getWidth() * scale) * horizontalCoef;
                dy = 0;
            } else {
                scale = (float) newWidth / (float) toCrop.getWidth();
                dx = 0;
                dy = (newHeight - (toCrop.getHeight() * scale)) * verticalCoef;
            }

            m.setScale(scale, scale);
            // Both offsets get 0.5 added before the int cast, and the cast truncates negative
            // values toward zero.
            m.postTranslate((int) (dx + 0.5), (int) (dy + 0.5));

            final Bitmap result;
            if (recycled != null) {
                result = recycled;
            } else {
                result = Bitmap.createBitmap(newWidth, newHeight, getSafeConfig(toCrop));
            }

            // We don't add or remove alpha, so keep the alpha setting of the Bitmap we were given.
            TransformationUtils.setAlpha(toCrop, result);

            Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(toCrop, m, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PositionedCropTransformation) {
                PositionedCropTransformation other = (PositionedCropTransformation) o;

                return normalizedX == other.normalizedX &&
                        normalizedY == other.normalizedY &&
                        focusX == other.focusX &&
                        focusY == other.focusY;
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = Util.hashCode(normalizedX);
            result = Util.hashCode(normalizedY, result);
            result = Util.hashCode(focusX, result);
            result = Util.hashCode(focusY, result);
            return Util.hashCode(-612812846, result);
        }
    }

    /**
     * Falls back to ARGB_8888 when the bitmap reports no config, so a pooled or new bitmap can
     * always be requested with a concrete config.
     */
    public static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Paints a drawable over the source at the source's size, ignoring outWidth and outHeight. The
     * source shows through wherever the foreground is transparent.
     */
    public static class ForegroundLayerTransformation extends BitmapTransformation {

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: ForegroundLayerTransformation")
                .getBytes(StandardCharsets.UTF_8);

        public final Drawable mForeground;

        public ForegroundLayerTransformation(Drawable foreLayer) {
            mForeground = foreLayer;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
            // After the ID, the key carries the foreground's hashCode converted to a float.
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(mForeground.hashCode()).array());
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();

            // A zero side is replaced by 30x30, because createBitmap rejects a zero width or
            // height. The source is still drawn at its own size from the origin.
            if (width == 0 || height == 0) {
                width = 30;
                height = 30;
            }

            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);

            // create a bitmap for drawable
            @SuppressWarnings("UnnecessaryLocalVariable")
            Bitmap foreground = drawableToBitmap(mForeground, width, height);

            // The source goes down first and the foreground on top. SRC_OVER then blends the
            // foreground over it by the foreground's alpha.
            canvas.drawBitmap(toTransform, 0, 0, null);

            // paint that draws the foreground over the image
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            // draw the foreground
            canvas.drawBitmap(foreground, 0, 0, paint);

            return BitmapResource.obtain(bitmap, pool).get();
        }

        /**
         * A BitmapDrawable that has a bitmap returns that bitmap itself, at its own size, and it
         * is drawn unscaled from the top-left corner. Example: a 10x10 BitmapDrawable over a
         * 100x100 source covers only the top-left 10x10. Any other drawable is rendered, stretched
         * to width by height, into a new bitmap on each call.
         */
        public final Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
            Bitmap bitmap;

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ForegroundLayerTransformation) {
                ForegroundLayerTransformation other = (ForegroundLayerTransformation) o;

                // Equality and hashCode both delegate to the drawable, so they follow its own
                // equals and hashCode.
                return mForeground.equals(other.mForeground);
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = Util.hashCode(1287129638, mForeground.hashCode());
            return result;
        }
    }

    /**
     * Resizes to the fixed width and height given at construction, ignoring outWidth, outHeight
     * and the source's aspect ratio.
     */
    public static class ScaleTransformation implements Transformation<Bitmap> {

        public int width;
        public int height;

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: ScaleTransformation")
                .getBytes(StandardCharsets.UTF_8);

        public final BitmapPool pool;

        public ScaleTransformation(Context context, int width, int height) {
            this(Glide.get(context).getBitmapPool(), width, height);
        }

        public ScaleTransformation(BitmapPool pool, int width, int height) {
            this.pool = pool;
            this.width = width;
            this.height = height;
        }

        @NonNull
        @Override
        public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap original = resource.get();

            if (original == null) {
                return null;
            }

            // Filtering is off, so pixels are picked without smoothing. When createScaledBitmap
            // returns the same bitmap, the input resource is returned as is instead of being
            // wrapped again.
            Bitmap result = Bitmap.createScaledBitmap(original, width, height, false);
            if (result == original) {
                return resource;
            }

            // A new bitmap is wrapped with the pool held by this instance.
            return BitmapResource.obtain(result, pool);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
            // The int sizes go into the key as floats, after the ID.
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(width).array());
            messageDigest.update(ByteBuffer.allocate(Float.BYTES).putFloat(height).array());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ScaleTransformation) {
                ScaleTransformation other = (ScaleTransformation) obj;

                return width == other.width
                        && height == other.height;
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = Util.hashCode(width);
            result = Util.hashCode(height, result);
            return Util.hashCode(-7996574, result);
        }
    }

    /**
     * Rounds all four corners with one radius in pixels. It fills a rounded rectangle the size of
     * the source with a shader of the source, ignoring outWidth and outHeight.
     */
    public static class RoundedCornersTransformation extends BitmapTransformation {

        public final int radius;

        public static final byte[] ID = ("ru.lorrevio.client" +
                ".v2.view.support.utility.ImageTransform: RoundedCornersTransformation")
                .getBytes(StandardCharsets.UTF_8);

        public RoundedCornersTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
            messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(radius).array());
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();

            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The rectangle matches the source size, so each painted pixel maps one to one to a
            // source pixel and the CLAMP edges are never stretched into view.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

            Canvas canvas = new Canvas(bitmap);
            RectF rect = new RectF(0, 0, width, height);
            // The same radius is used on both axes, and corner pixels outside the curve are not
            // painted.
            canvas.drawRoundRect(rect, radius, radius, paint);

            return BitmapResource.obtain(bitmap, pool).get();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof RoundedCornersTransformation) {
                RoundedCornersTransformation other = (RoundedCornersTransformation) o;
                return radius == other.radius;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = Util.hashCode(this.radius);
            return Util.hashCode(1899765547, result);
        }
    }
}
