/*
 * One game stage: a target goal, the current score, a completion flag and an achievement flag.
 */
package ru.lorrevio.client.v2.network.api.data.newyeargame;

public interface IGameStage {
    int getGoal();
    int getScore();
    boolean isDone();
    boolean isAchievementUnlocked();
}
