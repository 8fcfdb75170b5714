/*
 * Common contract for API payloads: an authorization flag, a short profile and a message, plus
 * response and notice data from the parent interfaces.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.api.IProfileMini;

public interface IApiData extends IResponse, INoticeHolder {
    public boolean isAuthorized();
    public IProfileMini getMiniProfile();
    public String getMessage();
}
