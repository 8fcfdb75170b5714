/*
 * Adjusts an activity's window for the device type and logs screen metrics. setDialogSize resizes
 * the window from dimension resources on tablets and otherwise may lock portrait orientation.
 * getStatusBarHeight reads the platform's status bar dimension by name, and logScreenSize uses the
 * window-metrics API on Android 12 and later and the older Display calls before that.
 */
package ru.lorrevio.client.v2.view.support.utility;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.view.ViewExtensionsKt;

/**
 * Utility used to give user an ability to set
 * some window properties accross new API's.
 */
public class WindowUtility {

    /**
     * Tag used by getStatusBarHeight; logScreenSize logs under its own literal tag.
     */
    public static final String logTag = WindowUtility.class.getSimpleName();

    /**
     * Passing -1 for width or height leaves that dimension as the window already has it; on phones
     * neither size is applied.
     */
    public static void setDialogSize(@NonNull Activity activity, @DimenRes int width, @DimenRes int height, boolean lockPortrait) {
        if (MambaApplication.isTablet()) {
            final int orientation = activity.getResources().getConfiguration().orientation;
            final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if (width != -1) {
                params.width = ((int) activity.getResources().getDimension(width));
            }
            // Height is applied only in portrait, so a tablet in landscape keeps its current
            // window height while the width still changes.
            if (height != -1 && orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.height = ((int) activity.getResources().getDimension(height));
            }
            // The LayoutParams are changed in place and have to be passed back through
            // setAttributes for the window to update.
            activity.getWindow().setAttributes(params);
        } else if (lockPortrait
                &&
                !(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ViewExtensionsKt.isTranslucent(activity))) {
            // Portrait is requested unless the device runs API 26 (O) and isTranslucent reports
            // the activity as translucent.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Get height of status bar in pixels, 0 if not exists
     */
    public static int getStatusBarHeight(@NonNull Resources resources) {
        int result = 0;
        // getIdentifier returns 0 when no such resource exists, which leaves the result at 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        LogHelper.logInfo(logTag, "statusBar bar height: " + result);
        return result;
    }

    public static void logScreenSize(Activity activity) {
        final int width;
        final int height;
        final float smallestWidthDp;
        // Android 12 (S) and later read the bounds of the current window; earlier versions read
        // the default display's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Configuration configuration = activity.getResources().getConfiguration();
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect windowBounds = metrics.getBounds();

            width = windowBounds.width();
            height = windowBounds.height();
            smallestWidthDp = configuration.smallestScreenWidthDp;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            final Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
            final Point screenSize = new Point();
            display.getSize(screenSize);
            width = screenSize.x;
            height = screenSize.y;
            // Computed rather than read: width pixels divided by scaledDensity, for example 1080
            // px at 2.625 gives about 411.4. scaledDensity includes the user's font scale, so this
            // can differ from the configuration value used on newer versions.
            smallestWidthDp = dm.widthPixels / dm.scaledDensity;
        }
        LogHelper.logInfo("Smallest-Width dp", smallestWidthDp + " windowBounds(w/h) = " + width + "/" + height);
    }
}
