/*
 * Animates glyph icons floating up a transparent surface that sits above the window. When the
 * surface is created, one pre-scaled bitmap per Glyph is built and handed to a render thread.
 * addGlyph turns each glyph into a Particle and queues it in a locked pending list. The thread
 * merges that list into its active list, moves each particle along a straight path by elapsed
 * wall-clock time, drops those that leave the view, and redraws the rest with fading alpha.
 * Destroying the surface stops and joins the thread, after which addGlyph is ignored until a new
 * surface is created.
 */
package ru.lorrevio.client.v2.view.stream.glyph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mamba.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ru.lorrevio.client.model.api.Glyph;

import unnamed.GlyphResources;

/**
 * Surface view where glyphs can be emitted.
 */
public class GlyphSkyView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * Null until surfaceCreated and again after surfaceDestroyed; addGlyph checks it, so glyphs
     * sent while no surface exists are dropped.
     */
    public SkyRenderThread renderThread;

    /**
     * Read by the render thread on each frame; when false, frames are still cleared but no
     * particle is drawn, while particles keep moving and expiring.
     */
    public boolean globalPaintEnabled = true;

    /**
     * Chooses the side particles start from; updated by onRtlPropertiesChanged and read as each
     * particle is created, so a direction change affects only later glyphs.
     */
    public boolean rtl = false;

    /**
     * Side of the square every glyph bitmap is scaled to, in pixels; also sets particle start
     * offsets, and is filled in getBitmapsForGlyph during surfaceCreated before the thread accepts
     * glyphs.
     */
    public int glyphSize;

    /**
     * Display density, used by Particle to turn its base speed of 200 into pixels per second.
     */
    public float density;

    /**
     * @see android.view.View#View(android.content.Context)
     */
    public GlyphSkyView(Context context) {
        super(context);
        init();
    }

    /**
     * @see android.view.View#View(android.content.Context, android.util.AttributeSet)
     */
    public GlyphSkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * @see android.view.View#View(android.content.Context, android.util.AttributeSet, int)
     */
    public GlyphSkyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * @param glyph draw specified glyph in the view.
     */
    public void addGlyph(Glyph glyph) {
        if (renderThread != null) {
            renderThread.addGlyph(glyph);
        }
    }

    /**
     * Method create map of bitmap for glyph. View hold the map and use it for draw bitmap on canvas.
     *
     * @return map of scaled bitmaps by glyph.
     * @see GlyphResources
     */
    private Map<Glyph, Bitmap> getBitmapsForGlyph() {
        Map<Glyph, Bitmap> result = new HashMap<Glyph, Bitmap>();

        // Stores the size in the glyphSize field as a side effect, which Particle.create later
        // reads for start positions.
        glyphSize = getResources().getDimensionPixelSize(R.dimen.stream_glyph_size);

        // Decodes and scales every Glyph value up front, so drawing only looks bitmaps up; the
        // full-size decoded bitmap is recycled inside scaleBitmap.
        for (Glyph glyph : Glyph.values()) {
            int resourceId = GlyphResources.getDrawableResId(glyph);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);

            bitmap = scaleBitmap(bitmap, glyphSize, glyphSize);

            result.put(glyph, bitmap);
        }

        return result;
    }

    /**
     * Change bitmap size.
     * Original bitmap automatically recycled.
     *
     * @param bitmap bitmap to scale.
     * @param newWidth new bitmap width in pixels.
     * @param newHeight new bitmap height in pixels.
     * @return scaled bitmap
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Separate factors per axis, so the aspect ratio is not kept: a 96x64 source scaled to
        // 48x48 gets 0.5 horizontally and 0.75 vertically.
        float scaleWidth = ((float) newWidth) / bitmap.getWidth();
        float scaleHeight = ((float) newHeight) / bitmap.getHeight();

        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

        // The source is recycled here, so callers must not use the bitmap they passed in after
        // this returns.
        bitmap.recycle();

        return resizedBitmap;
    }

    public final void init() {
        // Keeping the surface on top and transparent lets particles float over the views beneath
        // while empty areas stay see-through.
        setZOrderOnTop(true);
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        density = getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        rtl = layoutDirection == LayoutDirection.RTL;
    }

    public void setGlobalPaintEnabled(boolean globalPaintEnabled) {
        this.globalPaintEnabled = globalPaintEnabled;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Bitmaps are rebuilt on each creation because the previous thread and its map are dropped
        // when the surface is destroyed.
        renderThread = new SkyRenderThread(getHolder(), getBitmapsForGlyph());
        renderThread.setRunning(true);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Empty
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop before joining; join is retried after any interrupt, so the method
        // returns only once the thread has ended and no longer touches the surface.
        renderThread.setRunning(false);

        boolean retry = true;
        while (retry) {
            try {
                renderThread.join();
                retry = false;
                renderThread = null;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    /**
     * Thread for rendering glyph on surface
     */
    public class SkyRenderThread extends Thread
    {
        /**
         * Changed only by updateParticles under the pendingParticles lock and read by
         * drawParticles, both on the render thread.
         */
        public final List<Particle> activeParticles = new LinkedList<Particle>();

        /**
         * Guarded by its own monitor; filled by addGlyph from other threads and reused inside
         * updateParticles as scratch space for expired particles, so it is empty after each
         * update.
         */
        public final List<Particle> pendingParticles = new ArrayList<Particle>();

        public final SurfaceHolder surfaceHolder;

        public final Map<Glyph, Bitmap> bitmaps;

        public final Paint paint;

        public long lastFrameTime;

        public boolean running = false;

        /**
         * Create instance of the thread
         *
         * @param surfaceHolder surface holder
         * @param bitmaps bitmaps for Glyph
         */
        public SkyRenderThread(SurfaceHolder surfaceHolder, Map<Glyph, Bitmap> bitmaps) {
            this.surfaceHolder = surfaceHolder;
            this.bitmaps = bitmaps;
            this.paint = new Paint();
            paint.setAlpha(255);
        }

        /**
         * Specify the glyph should be drawn
         *
         * @param glyph glyph to draw
         */
        public void addGlyph(Glyph glyph) {
            synchronized (pendingParticles) {
                pendingParticles.add(Particle.create(glyph, getWidth(), getHeight(), glyphSize, density, rtl));
            }
        }

        public final void drawParticles(Canvas canvas) {
            // CLEAR wipes the previous frame to full transparency, since nothing else erases the
            // surface between frames.
            canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

            if (globalPaintEnabled) {
                Bitmap currentBitmap;
                for (Particle particle : activeParticles) {
                    //here should be render the particle
                    paint.setAlpha(particle.getAlpha());
                    currentBitmap = bitmaps.get(particle.getGlyph());
                    canvas.drawBitmap(currentBitmap, particle.getX(), particle.getY(), paint);
                }
            }
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public final void updateParticles() {
            synchronized (pendingParticles) {
                // Newly queued particles join the active set and are advanced in the same pass, so
                // they are placed correctly on their first drawn frame.
                activeParticles.addAll(pendingParticles);
                pendingParticles.clear();

                for (Particle particle : activeParticles) {
                    particle.update();

                    if (!particle.isVisible()) {
                        pendingParticles.add(particle);
                    }
                }

                // Particle does not override equals, so removal matches the exact expired
                // instances collected above.
                activeParticles.removeAll(pendingParticles);

                pendingParticles.clear();
            }
        }

        @Override
        public void run() {
            lastFrameTime = System.currentTimeMillis();

            while (running) {
                Canvas canvas = null;
                try {
                    long sinceLastFrame = System.currentTimeMillis() - lastFrameTime;

                    // With nothing to animate, the thread polls every 500 ms instead of redrawing
                    // an empty surface.
                    if (activeParticles.isEmpty() && pendingParticles.isEmpty()) {
                        Thread.sleep(500);
                        continue;
                    }

                    // Waits out the rest of a 16 ms window counted from lastFrameTime; for
                    // example, 10 ms since then sleeps 6 ms and rechecks.
                    if (sinceLastFrame <= 16) {
                        Thread.sleep(16 - sinceLastFrame);
                        continue;
                    }

                    updateParticles();

                    canvas = surfaceHolder.lockCanvas();

                    synchronized (surfaceHolder) {
                        drawParticles(canvas);
                    }
                } catch (NullPointerException|InterruptedException e) {
                    // An interrupt or a failure while locking or drawing on the canvas ends the
                    // loop; the finally block still posts a canvas that was locked.
                    running = false;
                } finally {
                    // The canvas is posted only while the surface is still valid.
                    if (canvas != null && surfaceHolder.getSurface().isValid()) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            // Particles left when the loop stops are discarded, so a new surface starts empty.
            activeParticles.clear();
            pendingParticles.clear();
        }
    }

    public static class Particle
    {
        public static final Random random = new Random();

        public final float startX;

        public final float startY;

        public final float limit;

        public final float angle;

        public final float velocityX;

        public final float velocityY;

        public final int lifetime;

        public final Glyph glyph;

        public float x;

        public float y;

        public long startTime;

        public int alpha;

        public final float fadeDistance;

        public Particle(Glyph glyph, float width, float height, int glyphSize, float density, boolean rtl) {
            // Speed in pixels per second: at density 2.0 it is 400.
            this.lifetime = (int) (density * 200);
            this.glyph = glyph;
            this.limit = width;

            // Starts two glyph sizes in from the left edge in RTL, otherwise from the right edge,
            // and one glyph size above the bottom.
            startX = rtl ? glyphSize * 2 : width - glyphSize * 2;
            startY = height - glyphSize;

            x = startX;
            y = startY;

            // Fading starts at half the start height: with height 1000 and glyphSize 48, startY is
            // 952 and fadeDistance is 476.
            fadeDistance = startY / 2;
            alpha = 0xFF;

            // Random direction between 80 and 100 degrees, within 10 degrees of straight up; at
            // speed 400 and 80 degrees, velocityX is about 69 px/s and velocityY about 394 px/s.
            this.angle = (float)Math.toRadians(80 + random.nextFloat() * (100-80));
            this.velocityX = lifetime * (float) Math.cos(angle);
            this.velocityY = lifetime * (float) Math.sin(angle);

            this.startTime = System.currentTimeMillis();

            // Computes the first position and alpha so the particle is complete before its first
            // frame.
            update();
        }

        public static Particle create(Glyph glyph, int width, int height, int glyphSize, float density, boolean rtl) {
            return new Particle(glyph, width, height, glyphSize, density, rtl);
        }

        public int getAlpha() {
            return alpha;
        }

        public Glyph getGlyph() {
            return glyph;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        /**
         * A particle expires once it passes the top edge or moves right of the view width;
         * drifting past the left edge does not expire it.
         */
        public boolean isVisible() {
            return y >= 0 && x <= limit;
        }

        /**
         * Position comes from time elapsed since creation, not from frame count, so late or
         * skipped frames do not change the path.
         */
        public void update() {
            float secondsSinceStart = (System.currentTimeMillis() - startTime) / 1000.0f;

            x = startX + velocityX * secondsSinceStart;
            // Subtracts because screen y grows downward; at 394 px/s from y=952, the particle
            // reaches the top after about 2.4 s.
            y = startY - velocityY * secondsSinceStart;

            // Full opacity in the lower half, then linear with height: at y=238 with fadeDistance
            // 476, alpha is 127.
            alpha = y > fadeDistance ? 0xFF : Math.min((int)(y * 0xFF / fadeDistance), 0xFF);
        }
    }
}
