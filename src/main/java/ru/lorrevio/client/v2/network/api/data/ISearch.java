/*
 * Search results payload: profiles with their face-center photo data, plus navigation data.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.SearchNavigation;
import ru.lorrevio.client.model.api.IPhotosRelativeFaceCenter;
import ru.lorrevio.client.model.api.ISearchProfile;

public interface ISearch extends IApiData {
    /**
     * This flag is set when the results depend on location. It is separate from
     * hasNoProfilesForThisFilters(), which flags the case where the current filters match no
     * profiles.
     */
    public boolean isLocationDependedResponse();
    public List<ISearchProfile> getProfiles();
    public List<IPhotosRelativeFaceCenter> getPhotosRelativeFaceCenter();
    public SearchNavigation getSearchNavigation();
    public boolean hasNoProfilesForThisFilters();
}
