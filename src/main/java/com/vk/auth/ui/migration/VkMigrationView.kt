/*
 * Container that wraps its context with ContextThemeHelper before LinearLayout is built. It logs a
 * silent-auth migration funnel event each time it is constructed and exposes the inflated
 * VkFastLoginView so callers can configure it.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.registration.funnels.RegistrationFunnel
import unnamed.R
import unnamed.ContextThemeHelper

class VkMigrationView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr) {

    val fastLoginView: VkFastLoginView

    init {
        RegistrationFunnel.logSilentAuthMigration()

        LayoutInflater.from(context).inflate(R.layout.vk_migration_layout, this, true)
        fastLoginView = findViewById(R.id.fast_login_view)
    }
}
