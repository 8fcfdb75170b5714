/*
 * Contract for a reply that gives the main photo changing mode as an enum value.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode;

public interface IMainPhotoChangingMode {
    MainPhotoChangingMode getMode();
}
