/*
 * Exposes a list of stickers together with a VIP flag.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.api.ISticker;

public interface IStickers {

    boolean isVip();

    List<ISticker> getStickers();
}
