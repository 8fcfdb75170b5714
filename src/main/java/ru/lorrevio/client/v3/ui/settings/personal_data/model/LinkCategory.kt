/*
 * Lists ten link categories as plain constants, with no fields or behaviour.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.model

enum class LinkCategory {
    LINK_ABOUT,
    LINK_PRESS,
    LINK_PARTNERS,
    LINK_SAFETY,
    LINK_LOVE_STORY,
    LINK_VACANCY,
    LINK_CONTACTS,
    LINK_POLICY,
    LINK_GDPR_DELETE,
    LINK_GDPR_DOWNLOAD,
}
