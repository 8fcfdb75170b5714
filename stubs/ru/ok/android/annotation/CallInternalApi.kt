// Stand-in for the ru.ok.android.annotation.CallInternalApi marker of OK's calls SDK (no registry
// serves it).
package ru.ok.android.annotation

@Retention(AnnotationRetention.BINARY)
annotation class CallInternalApi
