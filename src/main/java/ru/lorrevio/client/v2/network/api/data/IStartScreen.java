/*
 * API payload that names which screen type to open at start.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.ScreenType;

public interface IStartScreen extends IApiData {
    public ScreenType getStartScreen();
}
