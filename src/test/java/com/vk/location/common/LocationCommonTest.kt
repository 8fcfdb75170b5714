package com.vk.location.common

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith

/** The VK location kit's receiver of location provider changes. */
@RunWith(AndroidJUnit4::class)
class LocationCommonTest {

    @Test
    fun aProviderChangeIsTakenInWithoutThrowing() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        LocationCommon.GpsLocationReceiver().onReceive(context, Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }
}
