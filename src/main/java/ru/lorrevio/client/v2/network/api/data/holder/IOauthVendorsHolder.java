/*
 * API data type that returns a list of OauthVendor entries, so one object carries the whole vendor
 * list.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import java.util.List;

import ru.lorrevio.client.model.OauthVendor;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IOauthVendorsHolder extends IApiData {

    List<OauthVendor> getVendors();
}
