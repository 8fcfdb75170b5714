/*
 * Layers per-name endpoint overrides over a delegate provider. A name with an override resolves to
 * it, and all other names are passed to the delegate. Both methods are synchronized on the
 * instance, so overrides can be changed while other threads look up endpoints.
 */
package ru.ok.android.sdk.api.dns.dns;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;

import ru.ok.android.api.http.HttpApiEndpointProvider;

public class SimpleHttpApiEndpointStore implements HttpApiEndpointStore {

    private final HttpApiEndpointProvider delegate;
    /**
     * Holds only explicitly set overrides. Guarded by the instance lock.
     */
    private final HashMap<String, Uri> overrides = new HashMap<>();

    public SimpleHttpApiEndpointStore(@NonNull HttpApiEndpointProvider delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public synchronized Uri getApiEndpoint(@NonNull String name) throws IOException {
        Uri uri = overrides.get(name);
        if (uri != null) {
            return uri;
        }
        // Reached when no override exists for the name, so the delegate's answer, or its
        // exception, is returned as is.
        return delegate.getApiEndpoint(name);
    }


    @Override
    public synchronized void putApiEndpoint(@NonNull String name, @Nullable Uri uri) {
        // Passing null removes the override, so the name falls back to the delegate again.
        if (uri != null) {
            overrides.put(name, uri);
        } else {
            overrides.remove(name);
        }
    }
}
