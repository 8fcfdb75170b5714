/*
 * Exposes a single message folder on top of the form-builder contract it extends.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.model.message.MessageFolder;
import ru.lorrevio.client.v2.network.api.data.IFormBuilder;

public interface IFolderHolder extends IFormBuilder {
    MessageFolder getFolder();
}
