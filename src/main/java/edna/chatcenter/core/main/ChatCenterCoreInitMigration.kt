package edna.chatcenter.core.main

import edna.chatcenter.core.preferences.Preferences

/**
 * Adapts the core's preference migration to a function value.
 */
internal class ChatCenterCoreInitMigration(private val core: ChatCenterCore) : (Preferences) -> Unit {

    override fun invoke(preferences: Preferences) = core.migratePreference(preferences)
}
