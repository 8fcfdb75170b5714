/*
 * Exposes a count along with interests, both as one flat list and grouped into items.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

public interface IInterests {

    int getCount();

    List<IInterest> getInterests();

    List<IInterestsItem> getInterestsItems();
}
