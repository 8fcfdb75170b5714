/*
 * Names the onboarding and registration screen routes. It offers lookup by route string and an
 * ordering check based on declaration order.
 */
package ru.lorrevio.client.v3.ui.onboarding

enum class OnboardingRoute(val route: String) {
    ONBOARDING("onboarding"),
    WELCOME_BACK("onboarding_welcome_back"),
    LOGIN("login"),
    PROMOCODE("promocode"),
    REG_GENDER("reg_gender"),
    REG_NAME("reg_name"),
    REG_BIRTHDAY("reg_birthday"),
    REG_PURPOSE("reg_purpose"),
    REG_EMAIL("reg_email"),
    VERIFICATION_SOURCE("verification_source"),
    ;

    /**
     * This walks the constants in declaration order and answers by which of the two appears first.
     * REG_NAME.isBefore(REG_EMAIL) is true, REG_EMAIL.isBefore(REG_NAME) is false, a route counts
     * as before itself, and null gives false.
     */
    fun isBefore(route: OnboardingRoute?): Boolean {
        if (route == null) {
            return false
        }
        val iterator = OnboardingRoute.values().iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item == this) {
                return true
            } else if (item == route) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * A null or unknown string returns null.
         */
        fun fromRoute(route: String?) = OnboardingRoute.values().find { it.route == route }
    }
}
