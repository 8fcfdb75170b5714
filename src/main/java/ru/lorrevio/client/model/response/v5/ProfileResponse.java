/*
 * Response type that carries a single Profile, stored in the anketa field and exposed through
 * getProfile and setProfile.
 */
package ru.lorrevio.client.model.response.v5;

import ru.lorrevio.client.model.api.v5.Profile;
import ru.lorrevio.client.model.response.MambaResponseApi5;

public class ProfileResponse extends MambaResponseApi5 {

    private Profile anketa;

    public Profile getProfile() {
        return anketa;
    }

    public void setProfile(Profile anketa) {
        this.anketa = anketa;
    }

}
