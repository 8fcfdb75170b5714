/*
 * Search result that Gson parses and callers read through the search interface. It holds the
 * echoed request, the found profiles, paging, photo face-centre coordinates and a navigation
 * cursor. Each getter turns an absent list, paging block or cursor into an empty or default value.
 * Navigation pairs the page limit with the cursor map, and whether the filters found nobody is
 * judged from the paging total.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.model.api.IPhotosRelativeFaceCenter
import ru.lorrevio.client.model.api.ISearchProfile
import ru.lorrevio.client.model.api.v6.PhotoRelativeFaceCenter
import ru.lorrevio.client.model.api.v6.SearchProfile
import ru.lorrevio.client.v2.network.api.data.ISearch
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

data class SearchResponse(
        /**
         * request info
         * */
        @SerializedName("request") private val request: Request,

        /**
         * search result
         * */
        @SerializedName("items") private val profiles: List<SearchProfile>?,

        /**
         * paging info
         * */
        @SerializedName("paging") private val paging: Paging?,

        /**
         * list of PhotoRelativeFaceCenter objects
         * */
        @SerializedName("relativeFaceCoordinates") private val photosRelativeFaceCenter: List<PhotoRelativeFaceCenter>?,

        /**
         * Cursor passed on to the search navigation
         */
        @SerializedName("cursor") private val cursor: Map<String, String>?
) : RetrofitResponseApi6(), ISearch {

    override fun getPhotosRelativeFaceCenter(): List<IPhotosRelativeFaceCenter> {
        return photosRelativeFaceCenter ?: let {
            emptyList<IPhotosRelativeFaceCenter>()
        }
    }

    override fun getProfiles(): List<ISearchProfile> {
        return profiles ?: let {
            emptyList<ISearchProfile>()
        }
    }

    override fun getSearchNavigation(): SearchNavigation {
        // When the paging block is missing the limit is 0, and a missing cursor becomes an empty
        // map.
        return SearchNavigation(paging?.limit ?: 0, cursor ?: emptyMap())
    }

    override fun hasNoProfilesForThisFilters():Boolean{
       // A total of 0 or below, or a missing paging block, counts as no profiles; a total of 376
       // gives false.
       return paging?.total?.let {
            it <= 0
        } ?: true
    }

    /**
     * if whoAreNear = true profiles and profile data may vary from location
     * */
    override fun isLocationDependedResponse(): Boolean {
        return request.whoAreNear
    }
}
