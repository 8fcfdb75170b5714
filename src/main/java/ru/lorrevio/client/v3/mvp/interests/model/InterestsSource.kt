/*
 * Defines what a view uses to read and edit interests. It offers observable values for loading,
 * the current and selected interests, search results, view state and searching. It also offers
 * commands to search, update the query, toggle or remove an interest, and test membership by id.
 * InterestsViewModel implements it.
 */
package ru.lorrevio.client.v3.mvp.interests.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.IInterest

interface InterestsSource {

    val loadingFlag: LiveData<Boolean>

    val selectedInterestEvent: LiveData<IInterest>

    val interests: LiveData<List<IInterest>>

    val interestsList: List<IInterest>

    val interestsLiveData: LiveData<List<IInterest>>

    val selectedInterests: LiveData<List<IInterest>>

    val viewState: LiveData<InterestsViewModel.InterestsState>

    val searching: LiveData<Boolean>

    val hasInterests: Boolean

    /**
     * Search for interests
     *
     * @param partialName text input by user
     */
    fun searchInterests(partialName: String)

    fun updateQuery(query: String)

    fun toggleInterest(interest: IInterest)

    fun removeInterest(interest: IInterest)

    fun containsInterest(id: Long?): Boolean

}
