package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.lorrevio.client.R

/**
 * Band of a compatibility score (see ProfileCardMapper.addCompatibility): XS 0..29 and out of
 * range, S 30..49, M 50..79, L 80..100. Each band has its own footer background and title.
 */
enum class CompatibilityType(@DrawableRes val backgroundRes: Int, @StringRes val titleRes: Int) {
    XS(R.drawable.profile_compatibility_background_xs, R.string.profile_compatibility_title_xs),
    S(R.drawable.profile_compatibility_background_s, R.string.profile_compatibility_title_s),
    M(R.drawable.profile_compatibility_background_m, R.string.profile_compatibility_title_m),
    L(R.drawable.profile_compatibility_background_l, R.string.profile_compatibility_title_l),
}
