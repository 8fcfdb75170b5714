// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.connection

interface MediaConnectionListener {
    fun onMediaConnected(info: ConnectedInfo) {}

    fun onMediaDisconnected(info: DisconnectedInfo) {}

    class ConnectedInfo

    class DisconnectedInfo
}
