package ru.lorrevio.client

/**
 * Build-wide constants: the brand this build is made for, and the brand's legal pages.
 *
 * Which brand a build is, the brand's short-named flags (a, b, d) and the addresses of its pages
 * are values the source hides. None of them is decoded or replaced with plain text here: the
 * flags are carried per brand as the build sets them, and the page addresses are empty.
 */
object Constants {

    /**
     * The brand of this build; the Mamba-named classes (MambaApplication, MambaProgressBar) are its.
     */
    @JvmField
    val BRAND: Brand = Brand.MAMBA

    /**
     * a and b: each marks a brand whose ads are always off (AdvertisingRepositoryImpl); d picks the
     * branded progress animations (MambaProgressBar); international brands get no support chat
     * (EdnaRepositoryImpl). This build sets none of the hidden flags for any brand.
     */
    enum class Brand(
        private val a: Boolean = false,
        private val b: Boolean = false,
        private val d: Boolean = false,
        private val international: Boolean = false,
    ) {
        MAMBA,
        WAMBA,
        F3;

        fun isMamba() = this == MAMBA

        fun isWamba() = this == WAMBA

        fun isF3() = this == F3

        fun isInternational() = international

        fun a() = a

        fun b() = b

        fun d() = d
    }

    /**
     * The legal pages of the brand's site, opened in a web view (Navigator).
     */
    object Build {
        private const val HIDDEN_URL = ""

        @JvmStatic
        fun getPrivacyPolicyUrl() = HIDDEN_URL

        @JvmStatic
        fun getUserAgreementUrl() = HIDDEN_URL

        @JvmStatic
        fun getSubscriptionAgreementUrl() = HIDDEN_URL

        val childSafetyPolicyUrl = HIDDEN_URL

        val recommendationsUrl = HIDDEN_URL
    }
}
