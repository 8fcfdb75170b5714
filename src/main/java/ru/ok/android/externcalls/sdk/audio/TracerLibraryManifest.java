/*
 * Supplies fixed configuration values to the tracer library through the TracerLiteManifest
 * interface. Every method returns a constant, so nothing here depends on runtime state or on the
 * order of calls.
 */
package ru.ok.android.externcalls.sdk.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ok.tracer.manifest.TracerLiteManifest;

public final class TracerLibraryManifest implements TracerLiteManifest {

    @Override
    @NonNull
    public String appToken() {
        return "YOUR_TRACER_APP_TOKEN";
    }

    @Nullable
    @Override
    public String buildUuid() {
        // No build identifier is supplied, which the @Nullable contract on this method allows.
        return null;
    }

    @Override
    public String environment() {
        return "release";
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    @NonNull
    public String namespace() {
        return "ru.ok.android.externcalls.sdk.audio";
    }

    @Override
    @NonNull
    public String versionName() {
        return "3.1.17";
    }
}
