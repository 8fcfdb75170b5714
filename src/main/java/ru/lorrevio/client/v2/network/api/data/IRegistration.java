/*
 * Registration reply that combines an authorization secret and form builder data with an OAuth
 * flag and the profile.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.api.IProfile;

public interface IRegistration extends IAuthorization, IFormBuilder{
    public boolean isOAuth();
    public IProfile getProfile();
}
