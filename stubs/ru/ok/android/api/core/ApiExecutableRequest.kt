// Stand-in for ru.ok.android.api.core.ApiExecutableRequest of OK's api-core library (no registry
// serves it): a request with the parsers of its answer; only the members this project calls.
package ru.ok.android.api.core

import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.session.ApiConfigExtractor

interface ApiExecutableRequest<T> : ApiRequest {
    val okParser: JsonParser<T>

    val failParser: JsonParser<ApiInvocationException>

    val configExtractor: ApiConfigExtractor<T>
}
