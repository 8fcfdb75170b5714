// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// A notification the signaling server pushes during a call.
package ru.ok.android.webrtc.protocol

interface RtcNotification
