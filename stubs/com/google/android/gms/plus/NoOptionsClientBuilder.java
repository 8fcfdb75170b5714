// Stand-in part of Google Play services' Plus API (see Plus.kt): the client builder of an API without options.
// GoogleApiClient.Builder.addApi(API) keeps no options for such an API and builds its client with null ones,
// which a builder written in Kotlin would refuse; this one takes them and leaves the client to buildClient().
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

abstract class NoOptionsClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                  ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        return buildClient();
    }

    abstract Api.Client buildClient();
}
