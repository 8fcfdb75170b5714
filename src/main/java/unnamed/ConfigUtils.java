package unnamed;

import android.graphics.Bitmap;

/** The bitmap's own config, or ARGB_8888 when it has none (a hardware or unknown format). */
public final class ConfigUtils {
    public static Bitmap.Config getNonNullConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }
}
