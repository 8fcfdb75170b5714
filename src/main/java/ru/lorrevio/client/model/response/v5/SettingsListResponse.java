/*
 * Adds a list of settings groups, filled from the groups key, to the base response.
 */
package ru.lorrevio.client.model.response.v5;

import java.util.List;

import ru.lorrevio.client.model.response.MambaResponseApi5;
import ru.lorrevio.client.model.settings.SettingsGroup;

public class SettingsListResponse extends MambaResponseApi5 {

    public List<SettingsGroup> groups;

}
