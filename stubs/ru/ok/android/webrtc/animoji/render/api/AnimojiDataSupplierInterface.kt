// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.animoji.render.api

interface AnimojiDataSupplierInterface {
    fun enabled(): Boolean

    /** The path of the face model file. */
    fun getModelPath(): String
}
