/*
 * API result that exposes a list of message folders and nothing else.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import java.util.List;

import ru.lorrevio.client.model.message.MessageFolder;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IFoldersHolder extends IApiData {
    List<MessageFolder> getFolders();
}
