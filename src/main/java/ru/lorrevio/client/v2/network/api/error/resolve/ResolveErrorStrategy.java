/*
 * Contract for handling an ApiError, either from a caller-supplied start point with a result
 * callback or from the strategy's own choice of screen. As an ActivityResultProxy it also receives
 * activity results, which implementations can turn into a resolved or failed outcome.
 */
package ru.lorrevio.client.v2.network.api.error.resolve;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultProxy;

public interface ResolveErrorStrategy extends ActivityResultProxy {

    boolean resolve(NavigationStartPoint startPoint, ApiError error, ResolveErrorCallback callback);

    boolean resolve(ApiError error);

    @Override
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
