/*
 * Contract for the photo viewer's view model. It exposes LiveData for the profile, the photo list,
 * the current photo and that photo's flags, plus a Flow of effects. It also declares the methods
 * the screen calls for paging, deleting, making a photo default, voting, refreshing and lifecycle
 * events. The state and effect types are nested in PhotoviewerViewModel, so implementations and
 * observers share the same types. init accepts a null Bundle, and isInitialized is a plain
 * property rather than LiveData.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlin.Pair
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

interface IPhotoviewerViewModel {

    val state: LiveData<PhotoviewerViewModel.PhotoviewerState>

    val effects: Flow<PhotoviewerViewModel.Effect>

    fun loadData()

    fun retry()

    fun onSetDefaultClick()

    val noDataEvent: NoDataEventLiveData

    val adsSource: LiveData<IAdsSource>

    val profileId: Long

    val anketaId: Long

    val profile: LiveData<ProfileMini>

    /**
     * The list is nullable, so observers must handle null separately from an empty list.
     */
    val photos: LiveData<List<PhotoviewerPhoto>?>

    val currentPhoto: LiveData<PhotoviewerPhoto?>

    val isDefault: LiveData<Boolean>

    val isIncognito: LiveData<Boolean?>

    val isPending: LiveData<Boolean>

    val isVerified: LiveData<Boolean>

    val moderationStatus: LiveData<ModerationStatus?>

    val voteInformation: LiveData<VoteInformation>

    /**
     * Both integers travel in one value, so an observer never sees one updated without the other.
     */
    val positionCounter: LiveData<Pair<Int, Int>>

    val isDeleteAvailable: LiveData<Boolean>

    val isLoading: LiveData<Boolean>

    val isLoadingMore: LiveData<Boolean>

    val isInitialized: Boolean

    fun init(arguments: Bundle?)

    fun onClose()

    fun onNextPhoto()

    fun onDeleteClick()

    /**
     * Called once the deletion was confirmed: drops the current photo and shows the next one.
     */
    fun removeAndShowNextFromList()

    fun onMakeDefault()

    fun canVote(): Boolean

    fun onVoteClick()

    val selectedPosition: Int?

    val photoUrl: String?

    fun selectPhoto(position: Int)

    fun openPhoto(photoId: Long)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onRefresh()

    fun onResume()

    fun reloadProfile()
}
