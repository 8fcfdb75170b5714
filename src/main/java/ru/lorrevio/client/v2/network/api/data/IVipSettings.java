/*
 * Contract for VIP settings: a message filter age range and three boolean privacy toggles.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.api.v6.AgeRange;

public interface IVipSettings {
    AgeRange getMessageFilterAge();

    boolean isAgeHidden();

    boolean isLastAccessTimeHidden();

    boolean isInvisibleEnabled();

}
