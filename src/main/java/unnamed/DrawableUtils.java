package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers for the views: loading a drawable resource (vectors included on every API
 * level) and tinting one.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Tints the drawable itself; callers mutate it first when the resource is shared.
     */
    public static void setTint(Drawable drawable, @ColorInt int color) {
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
    }
}
