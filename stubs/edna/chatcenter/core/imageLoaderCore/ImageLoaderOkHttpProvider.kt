// Stand-in for the missing part of the edna chat center SDK: the HTTP client that loads images of
// the chat with the client's auth headers.
package edna.chatcenter.core.imageLoaderCore

import edna.chatcenter.core.transport.AuthHeadersProvider
import okhttp3.OkHttpClient

class ImageLoaderOkHttpProvider(private val authHeadersProvider: AuthHeadersProvider) {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(authHeadersProvider.getRequestWithHeaders(chain.request())) }
            .build()
    }
}
