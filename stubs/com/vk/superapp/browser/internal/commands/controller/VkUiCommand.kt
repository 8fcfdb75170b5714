// Stand-in for VK's VkUiCommand (the commands VK's superapp browser runs for a mini app; no registry
// serves it): the commands this project names.
package com.vk.superapp.browser.internal.commands.controller

enum class VkUiCommand {
    COMMUNITY_WIDGET_PREVIEW_BOX, EMAIL, GEO, JOIN_GROUP, OPEN_CODE_READER, OPEN_CONTACTS, OPEN_VMOJI_CAPTURE,
    PHONE, STORAGE_GET, STORAGE_GET_KEYS, STORAGE_SET
}
