/*
 * API data type that returns settings as a list of SettingsGroup objects, so callers receive them
 * already grouped.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import java.util.List;

import ru.lorrevio.client.model.settings.SettingsGroup;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface ISettingsHolder extends IApiData {
    List<SettingsGroup> getSettings();
}
