/*
 * Exposes build settings taken from the application context and its metadata bundle, each computed
 * lazily on first access and then kept for the process. Every property except isAutotest reads
 * context or metadata without a check, so it throws if that field is still unset on first access.
 */
package com.vk.core.apps

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

/**
 * Данный класс можно использовать, чтобы проверять настройки билда из любого места.
 */

@SuppressLint("StaticFieldLeak")
object VkBuildConfig {

    /* приватные изменяемые данные */

    @Volatile
    private lateinit var context: Context

    private lateinit var metadata: Bundle

    /* геттеры */

    val packageName by lazy {
        context.packageName
    }

    val versionName by lazy {
        // Throws IllegalStateException when the package manager, the package info or its version
        // name is null.
        with(context) { packageManager?.getPackageInfo(packageName, 0)?.versionName
            ?: throw IllegalStateException("Please specify version name!") }
    }

    val standaloneMessenger by lazy {
        metadata.getBoolean("com.vk.STANDALONE_MESSENGER", false)
    }

    val dynamicBuild by lazy {
        metadata.getBoolean("com.vk.IS_DYNAMIC_BUILD", false)
    }

    val appIdentifier by lazy {
        metadata.getInt("com.vk.bugtracker.android.appIdentifier", -1)
    }

    /**
     * A missing key and an unrecognised store name both resolve to GOOGLE.
     */
    val appStore by lazy {
        metadata.getString("com.vk.APP_STORE_NAME")
            ?.let { VkBuildAppStore.fromSerializeName(it) }
            ?: VkBuildAppStore.default()
    }

    val isAutotest by lazy {
        // Returns false instead of throwing when metadata is unset, and because the result is
        // cached, that false value stays even if metadata is set later.
        if (::metadata.isInitialized) metadata.getBoolean("com.vk.is.autotest", false) else false
    }

    val sslPinning by lazy {
        // SSL pinning is on when the key is absent.
        metadata.getBoolean("com.vk.network.is_ssl_pinning", true)
    }

    val autotest: Boolean
        get() = isAutotest

}
