package ru.lorrevio.client.v3.ui.common.compose.theme

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * createComposeRule() starts androidx.activity.ComponentActivity, which ui-test-manifest declares;
 * this build does not merge library manifests, so the activity is registered with Robolectric's
 * package manager first (put this rule outside the compose rule).
 */
class ComposeHostRule : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}
