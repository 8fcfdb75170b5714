/*
 * Shows another user's profile in Compose and sends the user's actions to ProfileViewModel. In
 * onCreate the view model is set up from the fragment arguments that newInstance writes, before
 * any view exists. ProfileScreen draws whichever ProfileViewState the view model emits and passes
 * each ProfileEvent to viewModel.onEvent. The side effects the view model emits are collected next
 * to the screen and handled in onSideEffect. Some go to Navigator for other screens; others open
 * bottom sheets in the child fragment manager. The choice made in the more-actions sheet comes
 * back as a fragment result and is turned into another ProfileEvent.
 */
package ru.lorrevio.client.v3.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.mvp.profile.ProfileSideEffect
import ru.lorrevio.client.v3.mvp.profile.ProfileViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment
import ru.lorrevio.client.v3.ui.encounters.MoreActionsBottomSheetFragment
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.sharing.SharingFragment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.profile.ProfileEvent
import ru.lorrevio.client.v3.mvp.profile.ProfileViewState
import ru.lorrevio.client.v3.mvp.profile.toProfileEvent
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileCard
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.UniNotice
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

/**
 * Draws one branch for each view state inside a Scaffold, centred in the padding it supplies.
 * Every branch reports user actions only through onEvent.
 */
@Composable
internal fun ProfileScreen(
    state: ProfileViewState,
    point: NavigationStartPoint?,
    interactor: UniNoticeUrlInteractor?,
    factory: NoticeActionExecutorFactory?,
    onEvent: (ProfileEvent) -> Unit,
) {
    Scaffold(
        topBar = {},
        containerColor = MambaTheme.colors.background.primary,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
            // Any state not matched above falls to the error stub, whose retry sends RefreshClick.
            when (state) {
                is ProfileViewState.Data -> {
                    // Card events whose toProfileEvent result is null are dropped and never reach
                    // onEvent.
                    ProfileCard(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        item = state.item,
                        onEvent = { it.toProfileEvent()?.let { profileEvent -> onEvent(profileEvent) } }
                    )
                }
                is ProfileViewState.DeletedOrNotFound -> {
                    ListInfo(
                        icon = R.drawable.ic_octopus_block_profile,
                        isCompact = false,
                        title = stringResource(id = R.string.profile_not_found_title),
                        description = stringResource(id = R.string.profile_not_found_description),
                        primaryText = stringResource(id = R.string.encounters_promo_card_open_search_button),
                        primaryIcon = R.drawable.ic_magnifier_24dp,
                        isPrimaryEnabled = true,
                        onPrimaryClick = { onEvent(ProfileEvent.OpenSearchClick) }
                    )
                }
                is ProfileViewState.Loading -> FullsizeBirdLoader()
                is ProfileViewState.InlineNotice -> {
                    // If any of the three notice dependencies is null, nothing is drawn in the box
                    // for this state.
                    if (point != null && interactor != null && factory != null) {
                        // The primary and secondary buttons send the same event, carrying the
                        // notice being shown.
                        UniNotice(
                            noticeFormInfo = state.inlineNotice,
                            startPoint = point,
                            urlInteractor = interactor,
                            noticeActionExecutorFactory = factory,
                            primaryAction = { onEvent(ProfileEvent.InlineNoticeButtonClicked(state.inlineNotice)) },
                            secondaryAction = { onEvent(ProfileEvent.InlineNoticeButtonClicked(state.inlineNotice)) }
                        )
                    }
                }
                else -> {
                    ErrorStub { onEvent(ProfileEvent.RefreshClick) }
                }
            }
        }
    }
}

/**
 * Another user's profile: the card of ProfileScreen fed by ProfileViewModel, whose side effects
 * open the chat, the photo viewer, the sheets for more actions, complaint, compatibility and
 * sharing, or close the screen. The profile is reloaded on each resume.
 */
class ProfileFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Initialized with this fragment in onCreate.
     */
    @Inject
    lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter

    @Inject
    lateinit var urlInteractor: UniNoticeUrlInteractor

    /**
     * Created on first access, which happens in onCreate.
     */
    private val viewModel: ProfileViewModel by lazy { extractViewModel(ProfileViewModel::class.java) }

    /**
     * Sheets opened here live in the child fragment manager, inside the container from
     * getContainerId.
     */
    private val fragmentNavigator by lazy { FragmentNavigator(childFragmentManager, getContainerId()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the screen is composed, because the state that ProfileScreen collects
        // depends on the id and place written by newInstance.
        viewModel.initFromArguments(arguments)
        photoUploadPresenter.initialize(this)
        // The more-actions sheet returns its pick under MORE_ACTIONS_RESULT. Each action becomes
        // the matching ProfileEvent, and a Complaint's payload is not used. A null selection, such
        // as a sheet closed without a pick, is ignored.
        observeFragmentResult(FragmentResultCode.MORE_ACTIONS_RESULT, this) { _, result ->
            when (with(MoreActionsBottomSheetFragment.BundleResult) { result.selectedItem }) {
                MoreActionsBottomSheetFragment.Action.SHARE -> viewModel.onEvent(ProfileEvent.ShareClick)
                MoreActionsBottomSheetFragment.Action.BLOCK -> viewModel.onEvent(ProfileEvent.BlockClick)
                is MoreActionsBottomSheetFragment.Action.Complaint -> viewModel.onEvent(ProfileEvent.ComplaintClick)
                null -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(ProfileEvent.OnResume)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // The state is collected with lifecycle awareness, so updates stop while the view is below
        // STARTED. The fragment itself acts as the navigation start point for notice actions.
        ProfileScreen(
            state = viewModel.state.collectAsStateWithLifecycle().value,
            point = this,
            interactor = urlInteractor,
            factory = noticeActionExecutorFactory,
            onEvent = viewModel::onEvent
        )
        // Each side effect is handled once, as it arrives, alongside the composed screen.
        CollectEvent(viewModel.sideEffectFlow) { onSideEffect(it) }
    }

    private fun onSideEffect(effect: ProfileSideEffect) {
        when (effect) {
            ProfileSideEffect.Finish -> navigateBack()
            ProfileSideEffect.OpenSearch -> navigator.openSearch(this)
            is ProfileSideEffect.OpenUrl -> navigator.openUrlView(this, effect.url)
            is ProfileSideEffect.OpenChat -> navigator.openChat(this, effect.userId)
            is ProfileSideEffect.OpenPhotoViewer -> navigator.openPhotoViewer(this, effect.userId, effect.photoId)
            is ProfileSideEffect.OpenMoreActions -> fragmentNavigator.showDialog(MoreActionsBottomSheetFragment::class.java.simpleName) {
                MoreActionsBottomSheetFragment.newInstance(effect.canBlock)
            }
            is ProfileSideEffect.ShowComplaintDialog -> fragmentNavigator.showDialog(FragmentTag.complaint) {
                // The complaint is about the profile itself (ANKETA), so the same profileId serves
                // as both subject and caller.
                ComplaintBottomSheetFragment.Route(
                    complaintType = ComplaintType.ANKETA,
                    profileId = effect.profileId,
                    caller = effect.profileId,
                    blockContactAvailable = effect.canBlock
                ).createFragment()
            }
            is ProfileSideEffect.OpenCompatibilityDialog -> fragmentNavigator.showDialog(FragmentTag.COMPATIBILITY_BOTTOM_SHEET) {
                CompatibilityBottomSheetFragment.Route(effect.compatibilityPercent, effect.target).buildFragment() as CompatibilityBottomSheetFragment
            }
            is ProfileSideEffect.OpenShareScreen -> fragmentNavigator.showDialog(SharingFragment::class.java.simpleName) {
                SharingFragment.newInstance(effect.sharingContent)
            }
        }
    }

    companion object {
        /**
         * The plain class name, for example "ProfileFragment", is also what getTagName returns.
         */
        val FRAGMENT_TAG: String = ProfileFragment::class.java.simpleName

        fun getTagName(): String = FRAGMENT_TAG

        /**
         * The profile of userId, opened from placeCode. redirectionPhotoId, source and isStream are
         * what the hosts pass along; the screen reads the user and the place.
         */
        fun newInstance(
            userId: Int,
            redirectionPhotoId: Long?,
            source: String?,
            isStream: Boolean,
            placeCode: PlaceCode
        ): ProfileFragment = ProfileFragment().apply {
            // Only two values are written to the bundle, and userId is widened to Long, so 42 is
            // stored as 42L.
            arguments = Bundle().apply {
                with(ProfileViewModel.BundleOptions) {
                    anketaId = userId.toLong()
                    // Inside Bundle().apply, this@apply is the new Bundle. Qualifying it makes the
                    // assignment set BundleOptions' placeCode property on that bundle instead of
                    // naming the function parameter of the same name.
                    this@apply.placeCode = placeCode.getPlaceCode()
                }
            }
        }
    }
}
