// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.watch_together.listener

interface WatchTogetherListener
