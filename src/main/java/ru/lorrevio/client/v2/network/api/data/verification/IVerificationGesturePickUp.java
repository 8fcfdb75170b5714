/*
 * Exposes one PhotoGesture value through getGesture and nothing else.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture;

public interface IVerificationGesturePickUp {
    PhotoGesture getGesture();
}
