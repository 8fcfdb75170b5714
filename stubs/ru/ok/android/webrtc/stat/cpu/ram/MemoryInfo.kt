// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.stat.cpu.ram

class MemoryInfo(val memoryUsageKbMax: Long?, val memoryUsageKbAvg: Long?)
