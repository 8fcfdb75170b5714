/*
 * An endpoint provider whose named endpoints can also be set or removed at runtime.
 */
package ru.ok.android.sdk.api.dns.dns;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ok.android.api.http.HttpApiEndpointProvider;

public interface HttpApiEndpointStore extends HttpApiEndpointProvider {

    void putApiEndpoint(@NonNull final String name, @Nullable Uri uri);
}
