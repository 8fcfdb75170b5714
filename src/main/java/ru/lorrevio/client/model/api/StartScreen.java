/*
 * Start screen choice that Gson maps from the strings Search and Voting.
 */
package ru.lorrevio.client.model.api;

import com.google.gson.annotations.SerializedName;

public enum StartScreen {
    @SerializedName("Search")
    SEARCH,
    @SerializedName("Voting")
    VOTING;
}
