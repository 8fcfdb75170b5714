/*
 * Gson-mapped pair of initiator and matcher photos, each with an id and PhotoUrls, plus an
 * elections string, exposed through IVotingMatch. All fields are non-null.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IVotingMatch

class VotingMatch(@SerializedName("initiatorPhotoId") override val initiatorPhotoId: Long,
				  @SerializedName("initiatorPhotoUrls") override val initiatorPhotoUrls: PhotoUrls,
				  @SerializedName("matcherPhotoId") override val matcherPhotoId: Long,
				  @SerializedName("matcherPhotoUrls") override val matcherPhotoUrls: PhotoUrls,
				  @SerializedName("elections") override val elections: String
): IVotingMatch
