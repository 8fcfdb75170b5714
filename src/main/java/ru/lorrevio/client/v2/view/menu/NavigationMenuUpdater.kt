package ru.lorrevio.client.v2.view.menu

import javax.inject.Inject

/**
 * Handed to the bottom menu's view model; the menu is updated through the view model itself.
 */
class NavigationMenuUpdater @Inject constructor()
