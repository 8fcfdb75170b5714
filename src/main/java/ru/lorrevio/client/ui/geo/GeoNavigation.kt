package ru.lorrevio.client.ui.geo

import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.common.DummyActivity

/**
 * Opens the geo restrictions screen in its own host activity, for callers that have no fragment
 * router at hand. Does nothing when the start point has no activity.
 */
fun Navigator.openGeoRestrictions(startPoint: NavigationStartPoint, rationalate: Boolean, source: CoubstatEventSource) {
    val activity = startPoint.getActivity() ?: return
    startPoint.gotoActivity(DummyActivity.GeoRestrictionsScreen(rationalate, source, 1).createIntent(activity))
}
