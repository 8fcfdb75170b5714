/*
 * Releases one resource by its runtime type: AutoCloseable is closed, ExecutorService is shut down
 * and awaited, TypedArray is recycled, and media retriever and DRM objects are released; any
 * failure, including an unsupported type, reaches the caller unchanged.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class QuietCloser {
    public static void closeQuietly(Object obj) {
        try {
            // AutoCloseable is tested first, so an object matching several branches is only
            // closed.
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ExecutorService) {
                ExecutorServiceTerminator.shutdownAndAwait((ExecutorService) obj);
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                // Null and unsupported types end here with IllegalArgumentException, which the
                // catch below rethrows.
                IllegalThrower.throwIllegalArgument(obj);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so checked exceptions escape unwrapped; the method
        // never returns, and its return type only lets the caller write throw.
        throw (T) thrown;
    }
}
