/*
 * Adapts a ConfigurationStore to ExternApiConfigProvider by building an SdkApiConfig from the
 * store's app key, base endpoint and session on first use, then caching it. New configs are saved
 * back to the store as session info, and clearing drops both the stored session and the cache.
 */
package ru.ok.android.sdk.api.deprecated;

import android.net.Uri;

import androidx.annotation.NonNull;

import ru.ok.android.sdk.api.ConfigurationStore;
import ru.ok.android.sdk.api.ExternApiConfigProvider;
import ru.ok.android.sdk.api.config.SdkApiConfig;

public class DeprecatedExternApiConfigProvider implements ExternApiConfigProvider {

    private final ConfigurationStore store;

    /**
     * Cached config; null means the next getApiConfig rebuilds it from the store.
     */
    private volatile SdkApiConfig config;

    public DeprecatedExternApiConfigProvider(ConfigurationStore store) {
        this.store = store;
    }

    private void read() {
        ConfigurationStore.SessionInfo sessionInfo = store.getSessionInfo();
        String baseEndpoint = store.getBaseEndpoint();
        SdkApiConfig config = SdkApiConfig.EMPTY
                .withApplication(store.getAppKey())
                .withUri("api", Uri.parse(baseEndpoint));
        // A session is attached only when the stored info and both its key and secret are
        // non-null, otherwise the config has no session.
        if (sessionInfo != null && sessionInfo.sessionKey != null && sessionInfo.sessionSecret != null) {
            config = config.withSession(sessionInfo.sessionKey, sessionInfo.sessionSecret);
        }
        // Publishes the fully built config in one write, so readers of the volatile field never
        // see a half-built value.
        this.config = config;
    }

    private void write() {
        Uri uri = config.getUri("api");
        store.setSessionInfo(new ConfigurationStore.SessionInfo(config.getSessionKey(), config.getSessionSecret(), uri == null ? null : uri.toString(), config.getAuthToken()));
    }

    @Override
    public void clearSession() {
        store.setSessionInfo(null);
        // Resetting the cache makes the next getApiConfig re-read the store, which now has no
        // session.
        config = null;
    }

    @NonNull
    @Override
    public SdkApiConfig getApiConfig() {
        // Lazy load: the store is read only when nothing is cached.
        if (config == null) {
            read();
        }
        return config;
    }

    @Override
    public void setApiConfig(SdkApiConfig config) {
        this.config = config;
        write();
    }
}
