package unnamed

/**
 * Tags of the fragment groups a screen's navigator adds its root fragment under.
 */
object NavigationGroups {
    const val SETTINGS_ROOT = "settings_root"
}
