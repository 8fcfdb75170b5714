/*
 * Prepares requests for the API6 endpoint and the JSON headers it expects. The constructor
 * serialises a fixed client description with Gson and builds a one-item feature list by hand, once
 * per instance. prepareRequest optionally redirects the URL to the repository's endpoint, adds
 * location and an already-encoded locale parameter, and attaches the client, feature-flag,
 * features and device-id headers. It then calls addCsrfToken before passing the result to the base
 * class for cookies, User-Agent and App-Info. addCsrfToken is public and overridable, which lets
 * subclasses drop the CSRF step.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import ru.lorrevio.client.api.retrofit.MambaCookieManager;
import ru.lorrevio.client.util.LocaleUtils;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

public class Api6ClientInterceptor extends ApiClientInterceptor {

    private final static String TAG = Api6ClientInterceptor.class.getSimpleName();

    private static final String MAMBA_CLIENT_HEADER = "Mamba-Client";

    private static final String MAMBA_ANDROID_PLATFORM = "Android";

    private static final String MAMBA_CSRF_HEADER = "Csrf-Token";

    private static final String MAMBA_CSRF_COOKIE_NAME = "s_post";

    /**
     * Имя параметра локали, закодированное для URL
     */
    private static final String MAMBA_LOCALE_NAME;

    static {
        // The key is URL-encoded once here, so _loc[locale] becomes _loc%5Blocale%5D. If the
        // charset lookup throws, the raw key is kept and only the error is logged.
        String mambaLocale = "_loc[locale]";
        try {
            mambaLocale = URLEncoder.encode(mambaLocale, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogHelper.logError(TAG, "Failed to encode locale key: ", e);
        }
        MAMBA_LOCALE_NAME = mambaLocale;
    }

    private static final String MAMBA_WRAP_HEADER = "Qapibara-Feature-Flags";

    private static final String MAMBA_WRAP_FEATURE = "wrapResponseInObject";

    private final String mMambaClientHeader;

    private final String mMambaWrapResponseHeader;

    private final ApiFeatureProvider mApiFeatureProvider;

    private final DeviceInfoProvider mDeviceInfoProvider;

    private final EndpointRepository mEndpointRepository;

    public Api6ClientInterceptor(ApiFeatureProvider featureProvider,
                                 DeviceInfoProvider deviceInfoProvider,
                                 EndpointRepository endpointRepository) {
        MambaClientHeader header = new MambaClientHeader();
        mEndpointRepository = endpointRepository;
        header.platform = MAMBA_ANDROID_PLATFORM;
        header.brand = "MambaLite";
        header.build = Integer.parseInt("239");
        header.internalBuild = String.valueOf(824137);

        MambaWrapObjectHeader wrapObjectHeader = new MambaWrapObjectHeader();
        wrapObjectHeader.features.add(MAMBA_WRAP_FEATURE);

        // Gson writes internalBuild under the key internal-build, as its SerializedName sets; the
        // other fields keep their own names.
        mMambaClientHeader = new Gson().toJson(header);
        // With the single feature added above, toJson yields ["wrapResponseInObject"].
        mMambaWrapResponseHeader = MambaWrapObjectHeader.headerToJson(wrapObjectHeader);

        mApiFeatureProvider = featureProvider;
        mDeviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Reads the s_post cookie stored for the request's host and sends its value as the Csrf-Token
     * header, appended rather than replaced.
     */
    public Request addCsrfToken(Request originalRequest) {
        return originalRequest
                .newBuilder()
                .addHeader(
                        MAMBA_CSRF_HEADER,
                        MambaCookieManager.getInstance()
                                .getCookieValue(
                                        MAMBA_CSRF_COOKIE_NAME,
                                        originalRequest.url().host()))
                .build();
    }

    @Override
    public Request prepareRequest(Request originalRequest) {

        HttpUrl.Builder builder = originalRequest.url().newBuilder();
        // A null repository, as WambaStatisticsClientInterceptor passes, leaves scheme, host and
        // port as the request had them.
        if (mEndpointRepository != null) {
            String endpointUrl = mEndpointRepository.getApi6Endpoint();
            HttpUrl parsedHost = HttpUrl.parse(endpointUrl);
            builder.host(parsedHost.uri().getHost())
                    .scheme(parsedHost.scheme())
                    .port(parsedHost.port());
        }
        if (mDeviceInfoProvider.getCoordinates() != null) {
            builder.addQueryParameter(LOCATION_LAT_PARAM_NAME, mDeviceInfoProvider.getCoordinates().getFirst());
            builder.addQueryParameter(LOCATION_LONG_PARAM_NAME, mDeviceInfoProvider.getCoordinates().getSecond());
        }

        // The encoded variant is used because the name was already percent-encoded in the static
        // block; the plain variant would encode the % signs a second time.
        builder.addEncodedQueryParameter(MAMBA_LOCALE_NAME, LocaleUtils.getMambaApi6LocaleCode());

        Request.Builder originalRequestBuilder = originalRequest.newBuilder()
                .url(builder.build())
                .addHeader(MAMBA_CLIENT_HEADER, mMambaClientHeader)
                .addHeader(MAMBA_WRAP_HEADER, mMambaWrapResponseHeader)
                .addHeader(Api6ClientInterceptor.MAMBA_FEATURES, mApiFeatureProvider.getFeatureHeader())
                .addHeader(MAMBA_DEVICE_ID, mDeviceInfoProvider.getUniqueDeviceId());

        // The CSRF lookup runs after the URL is rebuilt, so it uses the endpoint host rather than
        // the host the caller gave.
        Request request = addCsrfToken(originalRequestBuilder.build());

        return super.prepareRequest(request);
    }


    public static class MambaWrapObjectHeader {

        List<String> features = new ArrayList<>();

        private MambaWrapObjectHeader() {

        }

        public static String headerToJson(MambaWrapObjectHeader object) {
            return object.toJson();
        }

        private String toJson() {
            // Joins the features into a JSON-style array by hand: features a and b give ["a",
            // "b"].
            String featuresString = "[\"" + TextUtils.join("\", \"", features) + "\"]";
            return featuresString;
        }
    }

    public static class MambaClientHeader {
        String platform;
        String brand;
        int build;
        @SerializedName("internal-build")
        String internalBuild;

        private MambaClientHeader() {

        }
    }
}
