package ru.lorrevio.client

/**
 * Build-wide constants: the brand this build is made for, and the brand's legal pages.
 */
object Constants {

    /**
     * The brand of this build. The Mamba-named classes (MambaApplication, MambaProgressBar,
     * Logger.runIfMambaBrand for Mindbox) are this brand's; the other brands share the code.
     */
    @JvmField
    val BRAND: Brand = Brand.MAMBA

    enum class Brand {
        MAMBA,
        WAMBA,
        F3;

        fun isMamba() = this == MAMBA

        fun isWamba() = this == WAMBA

        fun isF3() = this == F3

        /**
         * Wamba is the international brand.
         */
        fun isInternational() = isWamba()

        /**
         * The two brands without ads (AdvertisingRepositoryImpl reports ads unavailable for them).
         */
        fun a() = isF3()

        fun b() = isWamba()

        /**
         * The brand with its own progress animations (MambaProgressAnimationDelegate).
         */
        fun d() = isMamba()
    }

    /**
     * The legal pages of the brand's site, opened in a web view or a custom tab.
     */
    object Build {
        private const val SITE = "https://brand-one.example"

        @JvmStatic
        fun getPrivacyPolicyUrl() = "$SITE/rules/privacy/"

        @JvmStatic
        fun getUserAgreementUrl() = "$SITE/rules/agreement/"

        @JvmStatic
        fun getSubscriptionAgreementUrl() = "$SITE/rules/subscription/"
    }
}
