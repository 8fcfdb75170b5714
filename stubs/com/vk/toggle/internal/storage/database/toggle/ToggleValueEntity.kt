// Stand-in for the toggle value that VK's feature-toggle storage (no registry serves it) embeds in its
// Room entities (app, user and meta toggle rows); nothing in this project reads its fields, so it holds none.
package com.vk.toggle.internal.storage.database.toggle

internal class ToggleValueEntity
