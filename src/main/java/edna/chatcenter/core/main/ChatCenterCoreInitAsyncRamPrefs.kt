package edna.chatcenter.core.main

/**
 * Loads RAM preferences, running this core's migration on them.
 */
internal fun ChatCenterCore.loadRamPrefsWithMigration() = loadRamPrefs(ChatCenterCoreInitMigration(this))
