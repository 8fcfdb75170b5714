// Stand-in for ru.ok.android.api.json.JsonParseException of OK's api-core library (no registry
// serves it).
package ru.ok.android.api.json

class JsonParseException(message: String?) : Exception(message)
