/*
 * API data type that supplies two values together, a mini profile through getAnketaMini and a
 * ClientNotice, so callers can read both from one object.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.model.api.IProfileMini;
import ru.lorrevio.client.model.purchase.ClientNotice;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IMiniProfileHolder extends IApiData {
    IProfileMini getAnketaMini();

    ClientNotice getClientNotice();
}
