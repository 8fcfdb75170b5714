/*
 * Body carrying one sticker id, with no inherited location or language fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

public class StickerRequest{
    public int stickerId;
}
