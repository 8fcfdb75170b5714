/*
 * Gives the API client an anonymous session by logging in with a device id and a token. A login
 * request built from both runs through the supplied engine, and the session key and secret from
 * its result replace the user in the given config.
 */
package ru.ok.android.ext;

import androidx.annotation.NonNull;

import java.io.IOException;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ok.android.api.core.ApiClientEngine;
import ru.ok.android.api.core.ApiConfig;
import ru.ok.android.api.core.ApiException;
import ru.ok.android.api.core.ApiInvocationException;
import ru.ok.android.api.methods.authV2.anonymLogin.AnonymLoginApiResult;
import ru.ok.android.api.session.ApiSessionCallback;

public class TokenApiSessionCallback implements ApiSessionCallback {

  @NonNull private final String deviceId;
  @NonNull private final Provider<String> tokenProvider;

  @NonNull
  private final ApiClientEngine engine;

  public TokenApiSessionCallback(@NonNull ApiClientEngine engine, @Nullable String deviceId, @NonNull String token) {
    // Wraps the fixed token in a provider that returns the same string on every call.
    this(engine, deviceId, () -> token);
  }

  public TokenApiSessionCallback(@NonNull ApiClientEngine engine, @Nullable String deviceId, @NonNull Provider<String> tokenProvider) {
    // A null device id falls back to the fixed "test" value, so the login request never receives
    // null.
    this.deviceId = deviceId != null ? deviceId : "test";
    this.tokenProvider = tokenProvider;
    this.engine = engine;
  }

  @NotNull
  @Override
  public ApiConfig provideAnonymousSession(@NotNull ApiConfig config, @Nullable ApiInvocationException e) throws IOException, ApiException {
    TokenLoginRequest request = new TokenLoginRequest(deviceId, tokenProvider);
    // Failures here propagate as IOException or ApiException, and no config is returned.
    AnonymLoginApiResult result = engine.execute(request, config);

    return config.withoutUser().withSession(result.getSessionKey(), result.getSessionSecret());
  }
}
