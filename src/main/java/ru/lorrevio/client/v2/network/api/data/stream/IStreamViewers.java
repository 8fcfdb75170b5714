/*
 * Read-only view of a list of stream viewers together with a total count.
 */
package ru.lorrevio.client.v2.network.api.data.stream;

import java.util.List;

import ru.lorrevio.client.model.api.IStreamUserProfileFull;

public interface IStreamViewers {

    int getTotal();

    List<IStreamUserProfileFull> getViewers();
}
