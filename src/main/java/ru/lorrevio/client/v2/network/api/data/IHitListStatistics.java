/*
 * Gives one integer per named source plus a total, and a flag telling whether the elections
 * statistic is present; nothing here ties the total to the other figures.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IHitListStatistics {

    int getApplication();
    int getDiary();
    int getDirect();
    int getEncounters();
    int getFavorites();
    int getGifts();
    int getMessenger();
    int getPhotolike();
    int getPhotoline();
    int getSearch();
    int getStreams();
    int getHitlist();
    int getElectionsPhotolike();
    int getTotal();
    boolean isElectionStatExist();
}
