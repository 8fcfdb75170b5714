package ru.lorrevio.client.v2.view.menu

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handed to the bottom menu's view model; the menu is updated through the view model itself.
 */
@Singleton
class NavigationMenuUpdater @Inject constructor()
