// Stand-in for ru.ok.android.api.session.ApiSessionCallback of OK's api-core library (no registry
// serves it): asked for a session when a request needs one.
package ru.ok.android.api.session

import java.io.IOException
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiException
import ru.ok.android.api.core.ApiInvocationException

interface ApiSessionCallback {
    @Throws(IOException::class, ApiException::class)
    fun provideAnonymousSession(config: ApiConfig, e: ApiInvocationException?): ApiConfig
}
