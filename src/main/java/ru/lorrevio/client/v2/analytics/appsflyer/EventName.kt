/*
 * Pairs each analytics event constant with its string name, read through eventName; the
 * install-to-registration event has general, female and male variants.
 */
package ru.lorrevio.client.v2.analytics.appsflyer

enum class EventName(val eventName: String) {
    COMPLETE_REGISTRATION("af_complete_registration"),
    PURCHASE("af_purchase"),
    INSTALL_AND_REGISTER("install_to_new_reg"),
    INSTALL_AND_REGISTER_FEMALE("install_to_new_reg_f"),
    INSTALL_AND_REGISTER_MALE("install_to_new_reg_m"),
    INSTALL_AND_AUTHORIZE("install_to_existent_auth"),
    FIRST_MESSAGE_SENT("af_first_msg_out");
}
