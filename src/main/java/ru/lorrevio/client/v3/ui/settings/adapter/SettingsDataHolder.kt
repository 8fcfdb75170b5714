/*
 * Holds the fixed order of settings categories and divider markers, trimmed to the categories that
 * have a model. The constructor runs removeMissingCategories, so every category left in entries
 * has at least one matching SettingItemModel and getItem can find it. Dividers are never removed.
 * New data means a new holder made by withItems, not edits to this one.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import unnamed.SettingItemModel

class SettingsDataHolder(val settingsItems: List<SettingItemModel> = emptyList()) {

    enum class DividerType {

        SPACE_BLOCK

    }

    /**
     * Rows appear in this order, not in SettingCategory declaration order; for example, SIGNOUT
     * comes before DELETE.
     */
    private var entries: MutableList<Any> = mutableListOf(
        SettingCategory.VERIFICATION,
        SettingCategory.NOTIFICATIONS,

        DividerType.SPACE_BLOCK,

        SettingCategory.EMAIL,
        SettingCategory.PASSWORD,
        SettingCategory.BIOMETRIC,

        DividerType.SPACE_BLOCK,

        SettingCategory.MAIN_PHOTO,
        SettingCategory.MESSAGE_FILTER,
        SettingCategory.IGNORED,

        DividerType.SPACE_BLOCK,

        SettingCategory.HIDE_PHOTO,
        SettingCategory.HIDE_IN_SEARCH,
        SettingCategory.HIDE_AGE,
        SettingCategory.HIDE_ONLINE,
        SettingCategory.HIDE_VISITS,
        SettingCategory.DND,

        DividerType.SPACE_BLOCK,

        SettingCategory.PERSONAL,
        SettingCategory.PROMO_CODE,
        SettingCategory.PAYMENT,

        SettingCategory.AGREEMENT,
        SettingCategory.CONFIDENTIAL,
        SettingCategory.ABOUT,

        DividerType.SPACE_BLOCK,

        SettingCategory.DEVELOPER_MODE,
        SettingCategory.SIGNOUT,
        SettingCategory.DELETE
    )

    /**
     * The count includes dividers, and with no models nothing shows. For example, models for only
     * VERIFICATION and EMAIL leave VERIFICATION, a divider, EMAIL and four more dividers, which
     * gives 7.
     */
    val itemCount: Int
        get() = if (settingsItems.isEmpty()) 0 else entries.size

    init {
        removeMissingCategories()
    }

    fun getItem(position: Int): SettingItemModel {
        // A divider position throws ClassCastException here, and with duplicate categories the
        // first model wins.
        val category = entries[position] as SettingCategory
        return settingsItems.first { it.category == category }
    }


    // 1 is a category row, 2 is a divider
    fun getItemType(position: Int) = when {
        entries[position] as? SettingCategory != null -> 1
        else -> 2
    }

    fun withItems(items: List<SettingItemModel>) = SettingsDataHolder(items)

    private fun removeMissingCategories() {
        val missingCategories = entries
            .filterIsInstance<SettingCategory>()
            .filter { category ->
                settingsItems.lastOrNull { it.category == category } == null
            }

        val updatedEntries = entries.toMutableList()
        // removeAll drops every occurrence of each missing category, while the divider markers are
        // never in that list and stay.
        updatedEntries.removeAll(missingCategories)
        entries = updatedEntries
    }

}
