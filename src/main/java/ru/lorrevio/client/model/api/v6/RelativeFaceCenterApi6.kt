/*
 * Gson maps the JSON keys x and y onto the face-centre coordinates exposed through
 * IRelativeFaceCenter.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IRelativeFaceCenter

class RelativeFaceCenterApi6(
        @SerializedName("x") override val xPercentage: Int,
        @SerializedName("y") override val yPercentage: Int): IRelativeFaceCenter
