/*
 * Stores and reads a screen level through an intent extra, and checks whether any activity can
 * take an intent.
 */
@file:JvmName("IntentExtensionsKt")

package ru.lorrevio.client.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

fun Intent.withScreenLevel(screenLevel: Int): Intent {
    return putExtra(IntentExtensions.EXTRA_SCREEN_LEVEL, screenLevel)
}

/**
 * An intent without the extra counts as level 1, the level replaceRoot gives a root screen.
 */
fun Intent.getScreenLevel(): Int {
    return getIntExtra(IntentExtensions.EXTRA_SCREEN_LEVEL, 1)
}

fun Intent.hasNewTaskFlag(): Boolean {
    return (flags and Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0
}

fun canHandleIntent(intent: Intent, context: Context): Boolean {
    return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
}
