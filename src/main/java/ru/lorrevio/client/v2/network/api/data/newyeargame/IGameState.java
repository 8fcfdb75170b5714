/*
 * Game state: an overall completion flag plus three stages for gifts, themes and stickers.
 */
package ru.lorrevio.client.v2.network.api.data.newyeargame;

public interface IGameState {
    boolean isGameDone();
    IGameStage getGiftStage();
    IGameStage getThemeStage();
    IGameStage getStickersStage();
}
