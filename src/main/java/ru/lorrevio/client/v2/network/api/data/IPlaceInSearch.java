/*
 * Contract that pairs an integer id with an integer place in search.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IPlaceInSearch {
    int getId();
    int getPlace();
}
