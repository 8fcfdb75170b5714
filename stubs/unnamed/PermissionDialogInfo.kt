// Stand-in for VK's PermissionDialogInfo (what a superapp permission dialog shows, VK's superapp kit; no
// registry serves it, the files name it unnamed.PermissionDialogInfo): its icon, texts and actions, set
// through its Builder.
package unnamed

import androidx.annotation.DrawableRes

class PermissionDialogInfo private constructor(
    @DrawableRes val icon: Int,
    val title: String?,
    val subtitle: String?,
    val positiveText: String?,
    val onPositive: () -> Unit,
    val negativeText: String?,
    val onNegative: () -> Unit,
    /** Runs once the user has allowed what the dialog asks for. */
    val onAllowed: () -> Unit,
) {
    class Builder {
        private var icon = 0
        private var title: String? = null
        private var subtitle: String? = null
        private var positiveText: String? = null
        private var onPositive: () -> Unit = {}
        private var negativeText: String? = null
        private var onNegative: () -> Unit = {}
        private var onAllowed: () -> Unit = {}

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setTitle(title: String) = apply { this.title = title }

        fun setSubtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun setPositiveButton(text: String, action: () -> Unit) = apply { positiveText = text; onPositive = action }

        fun setNegativeButton(text: String, action: () -> Unit) = apply { negativeText = text; onNegative = action }

        fun setListener(onAllowed: () -> Unit) = apply { this.onAllowed = onAllowed }

        fun build() = PermissionDialogInfo(icon, title, subtitle, positiveText, onPositive, negativeText, onNegative, onAllowed)
    }
}
