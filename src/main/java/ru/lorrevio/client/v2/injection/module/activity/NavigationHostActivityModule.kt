/*
 * Collects the fragment modules for everything hosted by the navigation host activity and
 * registers the two chat view models by class key. Besides its own NavigationHostActivityModule_
 * modules, it reuses nine ChatScreenActivityModule_ modules, two DeveloperSettingsActivityModule_
 * bottom sheet modules and two ProfileActivityModule_ modules. A change to any of those shared
 * modules therefore reaches both its home screen and this one. This module does not include
 * ChatScreenActivityModule itself, so without the two view model bindings declared here the map in
 * this component would lack those keys. Dagger reads the includes list and the bindings at compile
 * time, and the abstract class is never instantiated.
 */
package ru.lorrevio.client.v2.injection.module.activity

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.lorrevio.client.v2.injection.scope.ViewModelKey
import ru.lorrevio.client.v3.ui.chat.ChatScreenViewModel
import ru.lorrevio.client.v3.ui.chat.message.ChatMessagePanelViewModel

/**
 * For complaint, confirmation, icebreaker variants and the permission and social source upload
 * sheets, the chat screen uses its own modules, but this list takes the
 * NavigationHostActivityModule_ versions instead. It also leaves out the three PhotoUpload modules
 * that the chat screen includes. Dagger treats a module listed twice in one graph as a single
 * module. However, two different modules that bind the same plain or map key in one component fail
 * the build. Before moving a ChatScreen, Profile or DeveloperSettings module into this list, check
 * that none of the NavigationHost modules binds the same key. The order of entries here does not
 * matter.
 */
@Module(
    includes = [
        ChatScreenActivityModule_BottomSheetFragment::class,
        ChatScreenActivityModule_ChatAttachPhotoFragment::class,
        ChatScreenActivityModule_ChatMessageActionsFragment::class,
        ChatScreenActivityModule_ChatMessagePanelFragment::class,
        ChatScreenActivityModule_Fragment::class,
        ChatScreenActivityModule_MessageActionsContextualMenuFragment::class,
        ChatScreenActivityModule_PhotoRestrictedFragment::class,
        ChatScreenActivityModule_SharedContactFragment::class,
        ChatScreenActivityModule_StickerFragment::class,
        DeveloperSettingsActivityModule_MultiChoiceBottomSheetFragment::class,
        DeveloperSettingsActivityModule_SingleChoiceBottomSheetFragment::class,
        NavigationHostActivityModule_AdvancedPaymentsFragment::class,
        NavigationHostActivityModule_CaptchaFragment::class,
        NavigationHostActivityModule_CascadeFieldFragment::class,
        NavigationHostActivityModule_ChangeAboutMeFragment::class,
        NavigationHostActivityModule_ChangeAgeRangeFragment::class,
        NavigationHostActivityModule_ChangeBirthdayFragment::class,
        NavigationHostActivityModule_ChangeEmailFragment::class,
        NavigationHostActivityModule_ChangeLookForFragment::class,
        NavigationHostActivityModule_ChangeNameFragment::class,
        NavigationHostActivityModule_ChangePasswordFragment::class,
        NavigationHostActivityModule_ChangeTravelFragment::class,
        NavigationHostActivityModule_CommunicationRequestDialogFragment::class,
        NavigationHostActivityModule_CompatibilityBottomSheetFragment::class,
        NavigationHostActivityModule_ComplaintBottomSheetFragment::class,
        NavigationHostActivityModule_ConfirmEmailFragment::class,
        NavigationHostActivityModule_ConfirmationBottomSheetFragment::class,
        NavigationHostActivityModule_ContactContextualMenuFragment::class,
        NavigationHostActivityModule_ContactRequestsFragment::class,
        NavigationHostActivityModule_ContactsFragment::class,
        NavigationHostActivityModule_DeactivateSubscriptionFragment2::class,
        NavigationHostActivityModule_DeleteAnketaCompeteFragment::class,
        NavigationHostActivityModule_DeleteAnketaLastStepFragment::class,
        NavigationHostActivityModule_DeleteAnketaOptionsFragment::class,
        NavigationHostActivityModule_DeleteAnketaSelectReasonFragment::class,
        NavigationHostActivityModule_DisableReasonBottomSheetFragment::class,
        NavigationHostActivityModule_DndTimeSettingFragment2::class,
        NavigationHostActivityModule_EdnaFragment::class,
        NavigationHostActivityModule_EncountersFiltersFragment::class,
        NavigationHostActivityModule_EncountersMatchFragment::class,
        NavigationHostActivityModule_FillProfileInterruptFragment::class,
        NavigationHostActivityModule_ForgotPasswordFragment::class,
        NavigationHostActivityModule_GdprActivateFragment::class,
        NavigationHostActivityModule_GdprRejectFragment::class,
        NavigationHostActivityModule_GeoSelectBottomSheeetFragment::class,
        NavigationHostActivityModule_GiftShowcaseFragment::class,
        NavigationHostActivityModule_IcebreakerVariantsBottomSheetFragment::class,
        NavigationHostActivityModule_LockUserFragment::class,
        NavigationHostActivityModule_MaAlbumFragment::class,
        NavigationHostActivityModule_MainFragment::class,
        NavigationHostActivityModule_MakeMoreSwipesDialogFragment::class,
        NavigationHostActivityModule_MobileVipActivateFragment::class,
        NavigationHostActivityModule_NetworkErrorFragment::class,
        NavigationHostActivityModule_OnboardingEmailFillFragment::class,
        NavigationHostActivityModule_OnboardingFragment::class,
        NavigationHostActivityModule_PasswordVerificationFragment::class,
        NavigationHostActivityModule_PersonalDataSettingsFragment::class,
        NavigationHostActivityModule_PromoCodeFragment::class,
        NavigationHostActivityModule_PromoCodeSuccessFragment::class,
        NavigationHostActivityModule_RateDislikeFragment::class,
        NavigationHostActivityModule_RateFeedback1Fragment::class,
        NavigationHostActivityModule_RateFeedback2Fragment::class,
        NavigationHostActivityModule_RateFeedbackThanksFragment::class,
        NavigationHostActivityModule_RateLikeFragment::class,
        NavigationHostActivityModule_RateStartFragment::class,
        NavigationHostActivityModule_RegSuccessFragment::class,
        NavigationHostActivityModule_RelocateMyAccountFragment::class,
        NavigationHostActivityModule_RestorePasswordFragment::class,
        NavigationHostActivityModule_RestorePasswordPhoneCodeFragment::class,
        NavigationHostActivityModule_RestorePasswordSuccessFragment::class,
        NavigationHostActivityModule_SearchFilterFragment::class,
        NavigationHostActivityModule_SelectableSettingFragment::class,
        NavigationHostActivityModule_SettingsFragment::class,
        NavigationHostActivityModule_SettingsPaymentsFragment::class,
        NavigationHostActivityModule_SocialAuthFragment::class,
        NavigationHostActivityModule_SocialOauthWebFragment::class,
        NavigationHostActivityModule_SupportFormFragment::class,
        NavigationHostActivityModule_TagsChooseBottomSheetFragment::class,
        NavigationHostActivityModule_UpdateLocationFragment::class,
        NavigationHostActivityModule_UploadChooseDirFragment::class,
        NavigationHostActivityModule_UploadChoosePhotoFragment::class,
        NavigationHostActivityModule_UploadChooseSourceFragment::class,
        NavigationHostActivityModule_UploadFailedRulesFragment::class,
        NavigationHostActivityModule_UploadPermissionsInitFragment::class,
        NavigationHostActivityModule_UploadRulesFragment::class,
        NavigationHostActivityModule_UploadSocialSourceInitFragment::class,
        NavigationHostActivityModule_VariantFragment::class,
        NavigationHostActivityModule_VariantRangeFragment::class,
        NavigationHostActivityModule_VerificationBySocialFragment::class,
        NavigationHostActivityModule_VerificationCapturePhotoFragment::class,
        NavigationHostActivityModule_VerificationEmailFragment::class,
        NavigationHostActivityModule_VerificationLivenessFragment::class,
        NavigationHostActivityModule_VerificationPhoneCodeFragment::class,
        NavigationHostActivityModule_VerificationPhoneFragment::class,
        NavigationHostActivityModule_VerificationPhoneMobileIdFragment::class,
        NavigationHostActivityModule_VerificationPhotoFragment::class,
        NavigationHostActivityModule_VerificationSourceListFragment::class,
        NavigationHostActivityModule_VipShowcaseFragment::class,
        NavigationHostActivityModule_WebViewFragment::class,
        NavigationHostActivityModule_WriteLoveStoryFragment::class,
        NavigationHostActivityModule_X3PromoBannerFragment::class,
        ProfileActivityModule_SharingFragment::class,
        ProfileActivityModule_SuperLikeShowcaseFragment::class,
    ]
)
abstract class NavigationHostActivityModule {

    /**
     * The chat shown inside EdnaFragment reads these from the host's view model map, as it does
     * in ChatActivity.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatMessagePanelViewModel::class)
    abstract fun bindChatMessagePanelViewModel(viewModel: ChatMessagePanelViewModel) : ViewModel

    // The second entry, for ChatScreenViewModel. @Binds carries no scope here, so whether a lookup
    // yields a fresh or a shared instance follows ChatScreenViewModel's own binding. Removing this
    // method leaves ChatScreenViewModel::class absent from this component's map, so a lookup by
    // that class finds no entry. The existing ChatMessagePanelViewModel entry would be unaffected.
    @Binds
    @IntoMap
    @ViewModelKey(ChatScreenViewModel::class)
    abstract fun bindChatScreenViewModel(viewModel: ChatScreenViewModel) : ViewModel

}
