/*
 * Decides whether the passport view shows an account security warning, and then configures it. The
 * decision uses the warning level, the view's new-passport flag and dashboard options 16 and 32.
 * When it does, it fills the subtext, the start and action icons, their tint, the end icon colour,
 * the action text and the flow type. Otherwise it clears the flow type and hides the three views.
 * The three views are looked up once at construction and reused on every call.
 */
package com.vk.auth.passport

import android.widget.ImageView
import android.widget.TextView
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisibleOrGone
import unnamed.R
import unnamed.DashboardOptionsController

/**
 * Shows the account security warning on the passport view.
 */
internal class SecurityInfoDelegate(private val view: VkBasePassportView,

    private val dashboardOptions: DashboardOptionsController) {

    private val startIconView = view.findViewById<ImageView>(R.id.vk_passport_start_icon)
    private val actionSubtextView = view.findViewById<TextView>(R.id.vk_passport_action_subtext)
    private val actionIconView = view.findViewById<ImageView>(R.id.vk_passport_action_icon)

    /**
     * Loaded lazily on the first shown warning; the same drawable instance is passed to both the
     * start and the action icon.
     */
    private val errorIcon by lazy { view.context.getDrawableCompat(R.drawable.vk_icon_error_circle_24) }

    internal fun showSecurityInfo(securityInfo: VkPassportContract.VkSecurityInfo) {
        // True only when both options are set, and then the warning branch is skipped entirely,
        // e.g. options 16 and 32 together hide all three views even for CRITICAL_WARNING.
        val includeSecuritySubtext = dashboardOptions.hasOption(16) &&
                dashboardOptions.hasOption(32)

        // The warning branch needs all three conditions: the new passport is enabled, at most one
        // of options 16 and 32 is set, and the level is not NO_WARNING.
        if (view.isNewPassportEnabled() && !includeSecuritySubtext && !securityInfo.isNoWarning) {
            // Option 16 hides the subtext and start icon, and option 32 hides the action icon;
            // since both are never set here, at least one of the two groups stays visible.
            actionSubtextView.setVisibleOrGone(!dashboardOptions.hasOption(16))
            startIconView.setVisibleOrGone(!dashboardOptions.hasOption(16))
            actionIconView.setVisibleOrGone(!dashboardOptions.hasOption(32))

            actionSubtextView.setText(R.string.vk_security_protect_account_text)
            view.setStartIcon(errorIcon)
            view.setActionIcon(errorIcon)

            // Inside this branch the level is never NO_WARNING, so only the red and orange arms
            // are reached; the third arm keeps the when exhaustive.
            val securityColor = when (securityInfo) {
                VkPassportContract.VkSecurityInfo.CRITICAL_WARNING -> view.context.getColorCompat(R.color.vk_red_nice)
                VkPassportContract.VkSecurityInfo.NORMAL_WARNING -> view.context.getColorCompat(R.color.vk_orange)
                VkPassportContract.VkSecurityInfo.NO_WARNING -> android.R.color.transparent
            }
            view.setStartIconColor(securityColor)
            view.setActionIconColor(securityColor)

            when (securityInfo) {
                // The flow type reaches the router's flow tracker through setFlowTypeField, so
                // later routing is tracked with this warning level.
                VkPassportContract.VkSecurityInfo.CRITICAL_WARNING -> view.setFlowTypeField("warning_level_1")
                VkPassportContract.VkSecurityInfo.NORMAL_WARNING -> view.setFlowTypeField("warning_level_2")
                VkPassportContract.VkSecurityInfo.NO_WARNING -> view.setFlowTypeField(null)
            }

            val colorOnlyEndIcon = !(dashboardOptions.hasOption(16) && dashboardOptions.hasOption(32))
            // Both warning levels share the accent colour for the end icon.
            val iconColor = when (securityInfo) {
                VkPassportContract.VkSecurityInfo.CRITICAL_WARNING -> view.context.resolveColor(R.color.vk_accent)
                VkPassportContract.VkSecurityInfo.NORMAL_WARNING -> view.context.resolveColor(R.color.vk_accent)
                VkPassportContract.VkSecurityInfo.NO_WARNING -> view.context.resolveColor(R.color.vk_icon_secondary)
            }
            if (colorOnlyEndIcon) view.setEndIconColor(iconColor)

            // The action text is replaced only while option 32 is off, matching the action icon
            // shown above.
            if (!dashboardOptions.hasOption(32)) {
                view.setActionText(
                    view.context.getString(R.string.vk_security_protect_account_text)
                )
            }
        } else {
            // The flow type is reset so a previous warning level is not left in the tracker after
            // the warning disappears.
            view.setFlowTypeField(null)
            actionSubtextView.setGone()
            startIconView.setGone()
            actionIconView.setGone()
        }
    }
}
