/*
 * Read-only view of a list of streams together with a total count.
 */
package ru.lorrevio.client.v2.network.api.data.stream;

import java.util.List;

import ru.lorrevio.client.model.api.IStreamInfo;

public interface IStreamList {

    int getTotalCount();

    List<IStreamInfo> getStreams();

}
