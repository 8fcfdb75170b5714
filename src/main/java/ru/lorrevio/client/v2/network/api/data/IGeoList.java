/*
 * API payload with a list of locations, a name, and a parent GeoItem for that list.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.GeoItem;

public interface IGeoList extends IApiData {

    List<GeoItem> getLocations();
    String getName();

    GeoItem getParent();
}
