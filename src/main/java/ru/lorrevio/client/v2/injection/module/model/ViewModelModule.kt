/*
 * Registers the app's screen ViewModels with Dagger so that each concrete ViewModel can be looked
 * up by its own class in one multibound map and built through the dependency graph. Every @Binds
 * @IntoMap method below adds one map entry. The entry's key comes from its @ViewModelKey
 * annotation, and its value is a provider for the parameter type, upcast to ViewModel. The last
 * binding exposes BaseViewModelFactory as ViewModelProvider.Factory. Dagger checks the whole
 * module at compile time, so each parameter type needs its own binding and no key may appear
 * twice; the order of declarations carries no meaning.
 */
package ru.lorrevio.client.v2.injection.module.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.lorrevio.client.core_module.products.viewmodel.InlineSuperLikePaymentViewModel
import ru.lorrevio.client.v2.injection.scope.ViewModelKey
import ru.lorrevio.client.v2.view.menu.NavigationMenuViewModel
import ru.lorrevio.client.v3.mvp.astrostar.model.AstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.chat.model.PhotoRestrictionViewModel
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModelFactory
import ru.lorrevio.client.v3.mvp.common.model.VariantRangeViewModel
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetViewModel
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogViewModel
import ru.lorrevio.client.v3.mvp.contacts.model.request.ContactRequestViewModel
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewModel
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewModel
import ru.lorrevio.client.v3.mvp.featurephoto.model.FeaturePhotoViewModel
import ru.lorrevio.client.v3.mvp.gifts.model.GiftsShowcaseViewModelOld
import ru.lorrevio.client.v3.mvp.gifts.model.MyGiftsViewModel
import ru.lorrevio.client.v3.mvp.gifts.model.VipPresentViewModel
import ru.lorrevio.client.v3.mvp.interests.model.InterestsViewModel
import ru.lorrevio.client.v3.mvp.maketop.model.MakeTopViewModel
import ru.lorrevio.client.v3.mvp.mobile.MobileVipActivateViewModel
import ru.lorrevio.client.v3.mvp.notice.model.NoticeContainerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.profile.ProfileViewModel
import ru.lorrevio.client.v3.mvp.rate.RateAppViewModel
import ru.lorrevio.client.v3.mvp.sales.model.AdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.ServiceSalesScreenViewModel
import ru.lorrevio.client.v3.mvp.sharing.SharingViewModel
import ru.lorrevio.client.v3.mvp.sharing.model.SharedContactsViewModel
import ru.lorrevio.client.v3.mvp.showcase.model.DiamondsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.teamo.model.TeamoViewModel
import ru.lorrevio.client.v3.mvp.thisisme.model.ThisIsMeViewModel
import ru.lorrevio.client.v3.mvp.topup.model.ChargeAccountShowcaseViewModel
import ru.lorrevio.client.v3.mvp.trial.model.TrialProductViewModel
import ru.lorrevio.client.v3.mvp.account.model.AccountViewModel
import ru.lorrevio.client.v3.ui.account.RelocateMyAccountViewModel
import ru.lorrevio.client.v3.ui.account.UpdateLocationViewModel
import ru.lorrevio.client.v3.ui.album.MyAlbumViewModel
import ru.lorrevio.client.v3.ui.call.model.AnswerCallScreenViewModel
import ru.lorrevio.client.v3.ui.call.model.CallStateViewModel
import ru.lorrevio.client.v3.ui.cascade.CascadeViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeAboutMeViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeBirthdayViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForAgeViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameViewModel
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeTravelViewModel
import ru.lorrevio.client.v3.ui.chat.action.MessageActionsContextualMenuViewModel
import ru.lorrevio.client.v3.ui.chat.photo.ChatPhotoAttachViewModel
import ru.lorrevio.client.v3.ui.chat.reaction.MessageActionsViewModel
import ru.lorrevio.client.v3.ui.chat.sticker.StickersViewModel
import ru.lorrevio.client.v3.ui.common.compose.fragment.MultiChoiceBottomSheetViewModel
import ru.lorrevio.client.v3.ui.common.compose.fragment.SingleChoiceBottomSheetViewModel
import ru.lorrevio.client.v3.ui.complain.ComplaintViewModel
import ru.lorrevio.client.v3.ui.contacts.ContactContextualMenuViewModel
import ru.lorrevio.client.v3.ui.contacts.ContactsViewModel
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadCameraViewModel
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryViewModel
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadSocialViewModel
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteViewModel
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepViewModel
import ru.lorrevio.client.v3.ui.delete_profile.love_story.WriteLoveStoryViewModel
import ru.lorrevio.client.v3.ui.delete_profile.options.DeleteAnketaOptionsViewModel
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonViewModel
import ru.lorrevio.client.v3.ui.edna.EdnaViewModel
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersViewModel
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterViewModel
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateViewModel
import ru.lorrevio.client.v3.ui.gdpr.GdprRejectViewModel
import ru.lorrevio.client.v3.ui.geo.GeoSelectViewModel
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoRestrictionsViewModel
import ru.lorrevio.client.ui.geo.GeoViewModel
import ru.lorrevio.client.ui.geo.GeoRestrictoinsViewModel
import ru.lorrevio.client.v3.mvp.home.model.HomeViewModel
import unnamed.SocialAuthViewModel
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseViewModel
import ru.lorrevio.client.v3.ui.icebreaker.IceBreakerVariantsViewModel
import ru.lorrevio.client.v3.ui.lockuser.LockUserViewModel
import ru.lorrevio.client.v3.ui.network.NetworkErrorViewModel
import ru.lorrevio.client.v3.ui.onboarding.OnboardingPromoCodeViewModel
import ru.lorrevio.client.v3.ui.onboarding.OnboardingViewModel
import ru.lorrevio.client.v3.ui.onboarding.PhoneInputViewModel
import ru.lorrevio.client.v3.ui.onboarding.SocialOauthWebViewModel
import ru.lorrevio.client.v3.ui.password.PasswordVerificationViewModel
import ru.lorrevio.client.v3.ui.profile.CompatibilityViewModel
import ru.lorrevio.client.v3.ui.restore.RestorePasswordPhoneCodeViewModel
import ru.lorrevio.client.v3.ui.restore.RestorePasswordViewModel
import ru.lorrevio.client.v3.ui.search.SearchViewModel
import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import ru.lorrevio.client.v3.ui.settings.dnd.DndTimeSettingViewModel
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailViewModel
import ru.lorrevio.client.v3.ui.settings.email.ConfirmEmailViewModel
import ru.lorrevio.client.v3.ui.settings.forgot_password.ForgotPasswordViewModel
import ru.lorrevio.client.v3.ui.settings.list.SettingsViewModel
import ru.lorrevio.client.v3.ui.settings.password.ChangePasswordViewModel
import ru.lorrevio.client.v3.ui.settings.payments.SettingsPaymentsViewModel
import ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.DeactivateSubscriptionViewModel
import ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsViewModel
import ru.lorrevio.client.v3.ui.settings.promo_code.PromoCodeViewModel
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel
import ru.lorrevio.client.v3.ui.splash.SplashViewModel
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseViewModel
import ru.lorrevio.client.v3.ui.support_form.SupportFormViewModel
import ru.lorrevio.client.v3.ui.tags.OwnTagsChooseViewModel
import ru.lorrevio.client.v3.ui.tags.TagsChooseViewModel
import ru.lorrevio.client.v3.ui.verification.LivenessViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationBySocialViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationCapturePhotoViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationEmailViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneCodeViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneMobileIdViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationPhotoViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationViewModel
import ru.lorrevio.client.v3.ui.vip.VipShowcaseViewModel

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    internal abstract fun splash(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SocialOauthWebViewModel::class)
    abstract fun bindSocialOauthWebViewModel(viewModel: SocialOauthWebViewModel): ViewModel

    /**
     * The key and the parameter name the same class. That match is what lets a lookup by
     * OnboardingViewModel::class yield an OnboardingViewModel. If the key named another class, the
     * map would still compile, but it would pair that key with this type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindOnboarding23ViewModel(viewModel: OnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneInputViewModel::class)
    internal abstract fun bindPhoneInputViewModel(viewModel: PhoneInputViewModel): ViewModel

    /**
     * The number, code and mobile ID steps are bound as three separate classes under three keys.
     * Each step is therefore created and looked up on its own rather than through one shared
     * entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VerificationPhoneViewModel::class)
    abstract fun bindVerificationPhone23ViewModel(viewModel: VerificationPhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationPhoneCodeViewModel::class)
    abstract fun bindVerificationPhoneCode23ViewModel(viewModel: VerificationPhoneCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationPhoneMobileIdViewModel::class)
    abstract fun bindVerificationPhoneMobileId23ViewModel(viewModel: VerificationPhoneMobileIdViewModel): ViewModel

    /**
     * The map key is VerificationViewModel::class, whatever the method is called. Any lookup for
     * this entry must use that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VerificationViewModel::class)
    abstract fun bindRegistrationVerificationViewModel(viewModel: VerificationViewModel): ViewModel

    /**
     * AccountViewModel comes from the mvp package, not the ui one. Dagger only needs the class to
     * be visible here and bindable in the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun bindAccountViewModel(viewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyAlbumViewModel::class)
    abstract fun bindAlbumViewModel(viewModel: MyAlbumViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ThisIsMeViewModel::class)
    abstract fun bindThisIsMeViewModel(viewModel: ThisIsMeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CascadeViewModel::class)
    abstract fun bindCascadeViewModel(viewMode: CascadeViewModel): ViewModel

    /**
     * The change-field editors each get their own key. Adding a new editor means adding a method
     * like this one, plus a binding for the new class, so that Dagger can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChangeNameViewModel::class)
    abstract fun bindChangeNameViewModel(viewMode: ChangeNameViewModel): ViewModel

    /**
     * The lowercase name and the internal modifier have no effect on the entry. Its key is still
     * ChangeBirthdayViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChangeBirthdayViewModel::class)
    internal abstract fun bindchangeBirthdayViewModel(viewMode: ChangeBirthdayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeTravelViewModel::class)
    abstract fun bindChangeTravelViewModel(viewMode: ChangeTravelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeAboutMeViewModel::class)
    abstract fun bindChangeAboutMeViewModel(viewMode: ChangeAboutMeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeLookForViewModel::class)
    abstract fun bindChangeLookForViewModel(viewMode: ChangeLookForViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeLookForAgeViewModel::class)
    abstract fun bindChangeLookForAgeViewModel(viewMode: ChangeLookForAgeViewModel): ViewModel

    /**
     * The camera, gallery and social photo upload sources are three distinct classes under three
     * keys. Each source screen resolves its own ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoUploadCameraViewModel::class)
    abstract fun bindChooseCameraPhotoViewModel(viewModel: PhotoUploadCameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoUploadGalleryViewModel::class)
    abstract fun bindChooseGalleryPhotoViewModel(viewModel: PhotoUploadGalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoUploadSocialViewModel::class)
    abstract fun bindChooseSocialPhotoViewModel(viewModel: PhotoUploadSocialViewModel): ViewModel

    /**
     * UpdateLocationViewModel and RelocateMyAccountViewModel (below) share a package but are
     * separate keys, so binding one does not satisfy a lookup for the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UpdateLocationViewModel::class)
    abstract fun bindUpdateLocationViewModel(viewModel: UpdateLocationViewModel): ViewModel

    /**
     * This method binds ForgotPasswordViewModel, despite its name. RestorePasswordViewModel gets
     * its own entry further down. The two class literals differ, so the keys do not collide.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    abstract fun restorePasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    abstract fun bindChangePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel

    /**
     * The encounters screen and its filters are separate ViewModels with separate keys. Each is
     * created independently when requested.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EncountersViewModel::class)
    abstract fun bindEncountersViewModel(viewModel: EncountersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EncountersFiltersViewModel::class)
    abstract fun bindEncountersFiltersViewModel(viewModel: EncountersFiltersViewModel): ViewModel

    /**
     * The search list and the search filter are bound the same way as the encounters pair above:
     * two classes, two keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchFilterViewModel::class)
    abstract fun bindSearchFilterViewModel(viewModel: SearchFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoviewerViewModel::class)
    abstract fun bindPhotoviewerViewModel(viewModel: PhotoviewerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RelocateMyAccountViewModel::class)
    abstract fun bindRelocateMyAccountViewModel(viewModel: RelocateMyAccountViewModel): ViewModel

    /**
     * SettingsViewModel is the list screen. Each individual settings screen further down has its
     * own entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatPhotoAttachViewModel::class)
    abstract fun bindChatPhotoAttachViewModel(viewModel: ChatPhotoAttachViewModel): ViewModel

    /**
     * MessageActionsViewModel and MessageActionsContextualMenuViewModel are different classes, so
     * both can be registered without a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MessageActionsViewModel::class)
    abstract fun bindMessageActionsViewModel(viewModel: MessageActionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageActionsContextualMenuViewModel::class)
    abstract fun bindMessageActionsContextualMenuViewModel(viewModel: MessageActionsContextualMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactContextualMenuViewModel::class)
    abstract fun bindContactContextualMenuViewModel(viewModel: ContactContextualMenuViewModel): ViewModel

    /**
     * The key is ContactsViewModel::class. The word Facade in the method name plays no part in the
     * graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ContactsViewModel::class)
    abstract fun bindContactsFacadeViewModel(viewModel: ContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StickersViewModel::class)
    abstract fun bindStickersViewModel(viewModel: StickersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActionDialogViewModel::class)
    abstract fun bindActionDialogViewModel(viewModel: ActionDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NetworkErrorViewModel::class)
    abstract fun bindNetworkErrorViewModel(viewModel: NetworkErrorViewModel): ViewModel

    /**
     * VariantRangeViewModel lives in the common model package. It is registered like any screen
     * ViewModel, so any screen can obtain it by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VariantRangeViewModel::class)
    abstract fun bindVariantsRangeViewModel(viewModel: VariantRangeViewModel): ViewModel

    /**
     * The call state and answer call screen ViewModels are distinct entries. A lookup for one
     * never returns the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CallStateViewModel::class)
    abstract fun bindCallStateViewModel(viewModel: CallStateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoticeContainerViewModel::class)
    abstract fun bindNoticeContainerViewModel(viewModel: NoticeContainerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AnswerCallScreenViewModel::class)
    abstract fun bindAnswerCallScreenViewModel(viewModel: AnswerCallScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SuperLikeShowcaseViewModel::class)
    abstract fun bindSuperLikeShowcaseViewModel(viewModel: SuperLikeShowcaseViewModel): ViewModel

    /**
     * InlineSuperLikePaymentViewModel is imported from core_module. The binding compiles only if
     * the component that includes this module can also build that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InlineSuperLikePaymentViewModel::class)
    abstract fun bindInlineSuperLikePaymentViewModel(viewModel: InlineSuperLikePaymentViewModel): ViewModel

    /**
     * Marked internal like a few other entries. Visibility does not change how Dagger gathers the
     * entry into the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VipShowcaseViewModel::class)
    internal abstract fun bindVipShowcaseViewModel(viewModel: VipShowcaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiamondsShowcaseViewModel::class)
    abstract fun bindDiamondsShowcaseViewModel(viewModel: DiamondsShowcaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdvancedPaymentViewModel::class)
    abstract fun bindAdvancedPaymentViewModel(viewModel: AdvancedPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ServiceSalesScreenViewModel::class)
    abstract fun bindServiceSalesScreenViewModel(viewModel: ServiceSalesScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrialProductViewModel::class)
    abstract fun bindTrialProductViewModel(viewModel: TrialProductViewModel): ViewModel

    /**
     * The method name says TopUp, but the entry is keyed by ChargeAccountShowcaseViewModel::class.
     * Code must use that class to look it up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChargeAccountShowcaseViewModel::class)
    abstract fun bindTopUpViewModel(viewmodel: ChargeAccountShowcaseViewModel): ViewModel

    /**
     * GiftsShowcaseViewModelOld and GiftsShowcaseViewModel (next) are different classes from
     * different packages. Both entries coexist, and a lookup returns whichever class was asked
     * for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GiftsShowcaseViewModelOld::class)
    abstract fun bindGiftsShowcaseViewModelOld(viewModel: GiftsShowcaseViewModelOld): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GiftsShowcaseViewModel::class)
    internal abstract fun bindGiftsShowcaseViewModel(viewModel: GiftsShowcaseViewModel): ViewModel

    /**
     * EdnaViewModel is registered under its own class like every other entry here, with nothing
     * shared between entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EdnaViewModel::class)
    abstract fun bindEdnaViewModel(viewModel: EdnaViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VipPresentViewModel::class)
    abstract fun bindVipPresentViewModel(viewModel: VipPresentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyGiftsViewModel::class)
    abstract fun bindMyGiftsViewModel(viewModel: MyGiftsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InterestsViewModel::class)
    abstract fun bindInterestsViewModel(viewModel: InterestsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactRequestViewModel::class)
    abstract fun bindContactRequestViewModel(viewModel: ContactRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeaturePhotoViewModel::class)
    abstract fun bindFeaturePhotoViewModel(viewMode: FeaturePhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeEmailViewModel::class)
    abstract fun changeEmailViewModel(viewModel: ChangeEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmEmailViewModel::class)
    abstract fun confirmEmailViewModel(viewModel: ConfirmEmailViewModel): ViewModel

    /**
     * The trailing 2 in this and several other method names has no effect; the key alone
     * identifies the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsPaymentsViewModel::class)
    abstract fun bindSettingsPaymentsViewModel2(viewModel: SettingsPaymentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestorePasswordViewModel::class)
    abstract fun bindRestorePasswordViewModel2(viewModel: RestorePasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestorePasswordPhoneCodeViewModel::class)
    abstract fun bindRestorePasswordPhoneCodeViewModel2(viewModel: RestorePasswordPhoneCodeViewModel): ViewModel

    /**
     * SelectableSettingViewModel has one key, so every screen that asks for this class resolves it
     * through this single entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectableSettingViewModel::class)
    abstract fun bindSelectableSettingsViewModel(viewModel: SelectableSettingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingPromoCodeViewModel::class)
    internal abstract fun bindOnboardingPromoCodeViewModel(viewModel: OnboardingPromoCodeViewModel): ViewModel

    /**
     * The key is DndTimeSettingViewModel::class, the class named in the annotation, not anything
     * derived from the method name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DndTimeSettingViewModel::class)
    abstract fun bindDndViewModel2(viewModel: DndTimeSettingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeactivateSubscriptionViewModel::class)
    abstract fun deactivateSubscriptionViewModel2(viewModel: DeactivateSubscriptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonalDataSettingsViewModel::class)
    abstract fun bindPersonalDataSettingsViewModel(viewModel: PersonalDataSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromoCodeViewModel::class)
    abstract fun bindPromoCodeSettingsViewModel(viewModel: PromoCodeViewModel): ViewModel

    /**
     * The delete-profile flow registers its reason, love story, last step, completed and options
     * screens as separate classes. Each is resolved by its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeleteAnketaSelectReasonViewModel::class)
    abstract fun bindDeleteAnketaSelectReasonViewModel(viewModel: DeleteAnketaSelectReasonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WriteLoveStoryViewModel::class)
    abstract fun bindWriteLoveStoryViewModel(viewModel: WriteLoveStoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MakeTopViewModel::class)
    abstract fun bindMakeTopViewModel(viewModel: MakeTopViewModel): ViewModel

    /**
     * TagsChooseViewModel and OwnTagsChooseViewModel (next) are distinct keys, so each tag chooser
     * gets its own instance type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TagsChooseViewModel::class)
    abstract fun bindTagsChooseViewModel(viewModel: TagsChooseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OwnTagsChooseViewModel::class)
    abstract fun bindOwnTagsChooseViewModel(viewModel: OwnTagsChooseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamoViewModel::class)
    abstract fun bindTeamoViewModel(viewModel: TeamoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LockUserViewModel::class)
    abstract fun bindLockUserViewModel(viewModel: LockUserViewModel): ViewModel

    /**
     * The GDPR activate and reject screens are bound separately. Each must have its own
     * constructible binding in the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GdprActivateViewModel::class)
    abstract fun gdprActivateViewModel(viewModel: GdprActivateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GdprRejectViewModel::class)
    abstract fun gdprRejectViewModel(viewModel: GdprRejectViewModel): ViewModel

    /**
     * Four geo-related ViewModels follow, from two packages. GeoSelectViewModel and
     * GeoRestrictionsViewModel are imported from the v3 ui.geo packages.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GeoSelectViewModel::class)
    abstract fun bindGeoSelectViewModel2(viewModel: GeoSelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GeoRestrictionsViewModel::class)
    abstract fun bindGeoRestrictionsViewModel(viewModel: GeoRestrictionsViewModel): ViewModel

    /**
     * GeoViewModel and GeoRestrictoinsViewModel are imported from ru.lorrevio.client.ui.geo. Their
     * class literals differ from the v3 ones above, so all four keys are distinct and none
     * overrides another.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GeoViewModel::class)
    abstract fun bindGeoViewModel(viewModel: GeoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GeoRestrictoinsViewModel::class)
    abstract fun bindGeoRestrictoinsViewModel(viewModel: GeoRestrictoinsViewModel): ViewModel

    /**
     * HomeViewModel is keyed by its own class. If another module put the same key into the same
     * map, Dagger would report a duplicate at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    /**
     * SocialAuthViewModel is imported from the package unnamed. The binding works like the others
     * and needs that class to be buildable in the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SocialAuthViewModel::class)
    abstract fun bindSocialAuthViewModel(viewModel: SocialAuthViewModel): ViewModel

    /**
     * The single-choice and multi-choice bottom sheet ViewModels are separate keys, as is the
     * BottomSheetViewModel entry further down.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SingleChoiceBottomSheetViewModel::class)
    abstract fun bindSingleChoiceBottomSheetViewModel(viewModel: SingleChoiceBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MultiChoiceBottomSheetViewModel::class)
    abstract fun bindMultiChoiceBottomSheetViewModel(viewModel: MultiChoiceBottomSheetViewModel): ViewModel

    /**
     * ProfileViewModel and CompatibilityViewModel (further down) are separate entries, though they
     * come from different packages.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountEventsViewModel::class)
    abstract fun bindAccountEventsViewModel(viewModel: AccountEventsViewModel): ViewModel

    /**
     * The method is named for feedback, but the map key is RateAppViewModel::class, and that is
     * what any lookup must use.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RateAppViewModel::class)
    abstract fun bindFeedbackViewModel(viewModel: RateAppViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupportFormViewModel::class)
    abstract fun bindSupportFormViewModel(viewModel: SupportFormViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PasswordVerificationViewModel::class)
    abstract fun bindPasswordVerificationViewModel(viewModel: PasswordVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IceBreakerVariantsViewModel::class)
    abstract fun bindIceBreakerVariantsViewModel(viewModel: IceBreakerVariantsViewModel): ViewModel

    /**
     * SharingViewModel and SharedContactsViewModel come from the same sharing area but are
     * distinct keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharingViewModel::class)
    abstract fun bindSharingViewModel(viewModel: SharingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SharedContactsViewModel::class)
    abstract fun bindSharedContactsViewModel(viewModel: SharedContactsViewModel): ViewModel

    /**
     * The verification-by-social, email, capture photo and photo entries drop the bind prefix.
     * Each is still keyed only by the class in its annotation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VerificationBySocialViewModel::class)
    abstract fun verificationBySocial(viewModel: VerificationBySocialViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationEmailViewModel::class)
    abstract fun verificationEmail(viewModel: VerificationEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationCapturePhotoViewModel::class)
    abstract fun verificationCapturePhoto(viewModel: VerificationCapturePhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationPhotoViewModel::class)
    abstract fun verificationPhoto(viewModel: VerificationPhotoViewModel): ViewModel

    /**
     * LivenessViewModel is added to the same map as the other verification screens, under its own
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LivenessViewModel::class)
    abstract fun bindLivenessViewModel(viewModel: LivenessViewModel): ViewModel

    /**
     * The method name differs from the class. The entry is keyed by
     * MobileVipActivateViewModel::class, and only that class finds it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MobileVipActivateViewModel::class)
    abstract fun bindMegafonVipActivateViewModel(viewModel: MobileVipActivateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BottomSheetViewModel::class)
    abstract fun bindBottomSheetViewModel(viewModel: BottomSheetViewModel): ViewModel

    /**
     * DeveloperSettingsViewModel is bound with no condition. It is part of every component that
     * includes this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeveloperSettingsViewModel::class)
    abstract fun bindDeveloperSettingsViewModel(viewModel: DeveloperSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AstrostarPopupViewModel::class)
    abstract fun bindAstrostarPopupViewModel(viewModel: AstrostarPopupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavigationMenuViewModel::class)
    abstract fun bindNavigationMenuViewModel(viewModel: NavigationMenuViewModel): ViewModel

    /**
     * The parameter name viewMode has no bearing on the binding. The key is
     * PhotoRestrictionViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoRestrictionViewModel::class)
    abstract fun bindPhotoRestrictionViewModel(viewMode: PhotoRestrictionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompatibilityViewModel::class)
    abstract fun bindCompatibilityViewModel(viewModel: CompatibilityViewModel): ViewModel

    /**
     * The last step and completion screens of the delete flow are distinct entries. Each resolves
     * to its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeleteAnketaLastStepViewModel::class)
    abstract fun bindDeleteAnketaLastStepViewModel(viewModel: DeleteAnketaLastStepViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeleteAnketaCompleteViewModel::class)
    abstract fun bindDeleteAnketaCompleteViewModel(viewModel: DeleteAnketaCompleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeleteAnketaOptionsViewModel::class)
    abstract fun deleteAnketaOptionsViewModel(viewModel: DeleteAnketaOptionsViewModel): ViewModel

    /**
     * ComplaintViewModel is the final map entry. Adding one after it works the same way, since
     * order in the module does not matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ComplaintViewModel::class)
    abstract fun bindComplaintViewModel(viewModel: ComplaintViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(
        factory: BaseViewModelFactory
    ): ViewModelProvider.Factory
}
