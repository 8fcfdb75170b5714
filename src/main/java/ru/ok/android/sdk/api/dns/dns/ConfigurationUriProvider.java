/*
 * Exposes the API address of the current SdkApiConfig as the HTTP endpoint named "api". Any other
 * endpoint name is rejected with NoHttpApiEndpointException.
 */
package ru.ok.android.sdk.api.dns.dns;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import ru.ok.android.api.http.HttpApiEndpointProvider;
import ru.ok.android.api.http.NoHttpApiEndpointException;
import ru.ok.android.sdk.api.ExternApiConfigProvider;
import ru.ok.android.sdk.api.config.SdkApiConfig;

public class ConfigurationUriProvider implements HttpApiEndpointProvider {

    private final ExternApiConfigProvider apiConfigProvider;

    public ConfigurationUriProvider(ExternApiConfigProvider apiConfigProvider) {
        this.apiConfigProvider = apiConfigProvider;
    }

    @NotNull
    @Override
    public Uri getApiEndpoint(@NotNull String name) {
        switch (name) {
            case "api": {
                // Asks the provider on every call, so a config replaced through setApiConfig takes
                // effect at once.
                SdkApiConfig apiConfig = apiConfigProvider.getApiConfig();
                return apiConfig.getApiAddressUri();
            }
            default:
                throw new NoHttpApiEndpointException(name);
        }
    }
}
