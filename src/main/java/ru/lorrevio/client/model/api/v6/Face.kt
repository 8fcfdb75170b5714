/*
 * Gson model of face coordinates for four photo size variants, each read from its own JSON key.
 */
package ru.lorrevio.client.model.api.v6

import ru.lorrevio.client.model.api.IFace

import com.google.gson.annotations.SerializedName

/**
 * Any variant may be absent from the JSON, which leaves that property null.
 */
data class Face(
    @SerializedName("huge") override val hugeFaceCoords: Coordinate?,
    @SerializedName("xhuge") override val xHugeFaceCoords: Coordinate?,
    @SerializedName("square") override val squareFaceCoords: Coordinate?,
    @SerializedName("squareLarge") override val squareLargeFaceCoords: Coordinate?
) : IFace
