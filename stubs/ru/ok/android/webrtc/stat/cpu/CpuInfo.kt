// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.stat.cpu

class CpuInfo(
    val usageFraction: Double?,
    val cpuMaxScore: Int?,
    val cpuAvgScore: Int?,
    val countLogicalCpuCores: Int?,
)
