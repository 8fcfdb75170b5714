/*
 * Exposes one photo moderation status as a PhotoModerationStatus value.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus;

public interface IModerationStatus {
    PhotoModerationStatus getStatus();
}
