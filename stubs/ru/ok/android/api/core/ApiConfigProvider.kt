// Stand-in for ru.ok.android.api.core.ApiConfigProvider of OK's api-core library (no registry
// serves it).
package ru.ok.android.api.core

interface ApiConfigProvider {
    val apiConfig: ApiConfig
}
