/*
 * Read-only view of a set of stream comments together with a total count.
 */
package ru.lorrevio.client.v2.network.api.data.stream;

import java.util.List;

import ru.lorrevio.client.model.api.IStreamUserComment;

public interface IStreamComments {

    int getTotal();

    List<IStreamUserComment> getComments();
}
