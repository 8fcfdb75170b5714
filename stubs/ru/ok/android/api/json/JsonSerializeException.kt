// Stand-in for ru.ok.android.api.json.JsonSerializeException of OK's api-core library (no registry
// serves it).
package ru.ok.android.api.json

class JsonSerializeException(message: String?) : Exception(message)
