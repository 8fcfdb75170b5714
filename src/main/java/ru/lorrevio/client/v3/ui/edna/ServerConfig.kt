package ru.lorrevio.client.v3.ui.edna

/**
 * The chat server the app connects to: the provider and app ids passed to the chat's init, its
 * REST, file and socket addresses, the raw resource ids of extra trusted certificates (null for
 * none) and whether the user may type.
 */
data class ServerConfig(
    val title: String,
    val providerId: String,
    val appIdentifier: String,
    val apiURL: String,
    val fileURL: String,
    val wsURL: String,
    val certificateResourceIds: List<Int>? = null,
    val isUserInputEnabled: Boolean = true
)
