/*
 * Gson-mapped visited country exposed through IVisitedCountry. Every field is nullable, and the
 * date stays a raw string.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IVisitedCountry

class VisitedCountry(@SerializedName("id") override val id: Int?,
					 @SerializedName("name") override val name: String?,
					 @SerializedName("flag") override val flag: String?,
					 @SerializedName("date") override val date: String?,
					 @SerializedName("flagLink") override val flagLink: String?
): IVisitedCountry
