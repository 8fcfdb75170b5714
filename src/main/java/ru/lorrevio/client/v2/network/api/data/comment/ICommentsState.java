/*
 * Adds a new-comments state object to the shared API data contract, so other result types can
 * extend it.
 */
package ru.lorrevio.client.v2.network.api.data.comment;

import ru.lorrevio.client.model.NewCommentsState;
import ru.lorrevio.client.v2.network.api.data.IApiDataEx;

public interface ICommentsState extends IApiDataEx {
    NewCommentsState getNewCommentsState();
}
