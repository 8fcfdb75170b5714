/*
 * Shows the superapp debug logs screen by hosting a SuperappDebugLogsFragment in the layout's
 * fragment container, themed from SuperAppApi.
 */
package com.vk.superapp.logs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.R
import unnamed.SuperAppApi
import unnamed.SuperappDebugLogsFragment

class SuperappDebugLogsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so the inflated views use it.
        val themeRes = SuperAppApi.themeResolver.resolveTheme(SuperAppApi.currentTheme)
        setTheme(themeRes)

        setContentView(R.layout.vk_activity_superapp_debug_logs)

        val fragMan = supportFragmentManager
        val fragId = R.id.fragment_container
        // After recreation the fragment manager restores the existing fragment, so adding only
        // when none is found avoids a duplicate.
        if (fragMan.findFragmentById(fragId) == null) {
            fragMan
                .beginTransaction()
                .add(fragId, SuperappDebugLogsFragment())
                .commit()
        }
    }
}
