/*
 * Declares the listener interfaces through which operation results are handed back to callers, all
 * nested in one holder class. Every interface except Callback, EncountersServiceCallback and
 * VoteCallback reaches ControllerCallback, so an implementer must handle onError with a possibly
 * null ProcessErrorInfo as well as its own success, empty or failure signals. ApiSuccessCallback
 * and ApiCallback add a generic onSuccess on top of that. Several order and showcase interfaces
 * add no methods at all and only give a parent a more specific type.
 */
package ru.lorrevio.client.v2.controlles.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apollographql.apollo.api.Operation;

import java.util.Date;
import java.util.List;

import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase;
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopShowcase;
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase;
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase;
import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget;
import ru.lorrevio.client.model.api.IHoroscopeRecipient;
import ru.lorrevio.client.model.api.IPhotoHolder;
import ru.lorrevio.client.model.api.v5.Profile;
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.domain.social.AuthVendor;
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture;
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;
import ru.lorrevio.client.v2.network.api.data.IFeatureList;
import ru.lorrevio.client.v2.network.api.data.ILogin;
import ru.lorrevio.client.v2.network.api.data.ILoveStory;
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList;
import ru.lorrevio.client.v2.network.api.data.IRegistration;
import ru.lorrevio.client.v2.network.api.data.ISearch;
import ru.lorrevio.client.v2.network.api.data.IVipPresent;
import ru.lorrevio.client.v2.network.api.data.IVote;
import ru.lorrevio.client.v2.network.api.data.calls.IAccessToken;
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo;
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.StickersResponse;

/**
 * Serves only as a holder: the nested interfaces are implicitly static, so none of them needs a
 * Callbacks instance.
 */
public class Callbacks {

    /**
     * Extends the bare Callback marker rather than ControllerCallback, so types built on it carry
     * no onError method.
     */
    public interface EncountersServiceCallback<T> extends Callback {

    }

    //region basic callbacks

    /**
     * Платежи
     */
    public interface PaymentProvideCallback extends ApiSuccessCallback {

        /**
         * Along with the inherited onSuccess and onError, an implementer of this interface handles
         * four possible outcomes.
         */
        void onPaymentProvided();

        void onPaymentFailed();

    }

    public interface NullSafetyObjectCallback<T> extends ControllerCallback {

        void onObjectLoaded(@NonNull T object);

    }

    public interface OrderCallback extends ControllerCallback {

        void onOrderCreated(String orderId);

    }

    public interface GdprStatusCallback extends ControllerCallback {

        /**
         * Offers two success paths: a status that carries a Date, or onGdprStatusEmpty, which
         * carries nothing. Errors still go to onError.
         */
        void onGdprStatusLoaded(Date date);

        void onGdprStatusEmpty();

    }

    public interface GdprRejectCallback extends ApiSuccessCallback {

        void onGdprRejected();

    }

    public interface SettingChangeCallback extends ControllerCallback {

        void onSettingChanged();

    }

    public interface ConfirmationUrl extends ControllerCallback {

        void onConfirmationUrlReceived(String url);

    }

    public interface ControllerCallback extends Callback {

        void onError(@Nullable ProcessErrorInfo errorInfo);

    }

    /**
     * Empty root marker with no methods, which gives every callback family one common supertype.
     */
    public interface Callback {

    }

    public interface ApiCallback extends ControllerCallback {

        /**
         * Shared no-op instance that ignores both success and error. As a field of an interface it
         * is implicitly public static final.
         */
        ApiCallback EMPTY = new ApiCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(@Nullable ProcessErrorInfo errorInfo) {

            }
        };

        /**
         * Receives the response as a plain String rather than a typed object.
         */
        void onSuccess(String response);

    }

    public interface ApiSuccessCallback extends ControllerCallback {

        /**
         * A success signal with no arguments. Many interfaces below gain it by extending this one,
         * sometimes alongside more specific success methods.
         */
        void onSuccess();

    }

    public interface UploadPhotoCallback extends ControllerCallback {

        void onNoPhotoSelected();

        void onPhotoUploaded(IPhotoHolder photoHolder);

    }

    public interface PhotoDeleteCallback extends ControllerCallback {

        /**
         * Declares its own onSuccess instead of extending ApiSuccessCallback, so it cannot be
         * assigned to that type. Failure can arrive through onPhotoDeleteFailed or onError.
         */
        void onSuccess();

        void onPhotoDeleteFailed();

    }

    public interface ObjectCallback<T> extends ControllerCallback {

        void onObjectLoaded(T object);

    }

    public interface VipPresentCallback extends ControllerCallback {

        void onVipPresentLoaded(IVipPresent vipPresent);

        void onVipPresentEmpty();

    }

    public interface DataListCallback<T> extends ControllerCallback {

        void onListLoaded(List<T> list);

    }

    public interface FormBuilderCallback extends ControllerCallback {

        void onFormBuilt(FormBuilder form);

    }

    public interface FormPostCallback extends ControllerCallback {

        /**
         * Three outcomes are possible: field errors returned inside a FormBuilder, onSuccess with
         * a message, or onError.
         */
        void onFormPostErrors(FormBuilder form);

        void onSuccess(String message);

    }

    public interface RegistrationCallback extends ControllerCallback {

        void onRegistrationFormReady(@NonNull FormBuilder form);

        void onRegistrationCompleted(IRegistration account);

    }

    public interface LoginCallback extends ControllerCallback {

        void onAuthorize(ILogin loginData);

        void onCredentialsIncorrect(String message);

        void onRegistrationNotFinished(@Nullable AuthVendor vendor);

    }

    public interface LogOutCallback extends ControllerCallback {

        void onLogOutCompleted(@Nullable String vendorName);

        void onLogOutFailed(String reason);

    }

    /**
     * T is bounded by Apollo's Operation.Data, so only GraphQL operation result types can
     * parametrise it. The interface adds nothing beyond onError.
     */
    public interface GraphQlCallback<T extends Operation.Data> extends ControllerCallback {



    }

    //endregion

    //region settingsCallbacks

    public interface ChangeFieldCallback extends ApiSuccessCallback {
    }

    public interface ChangeBirthdayCallback extends ApiSuccessCallback {

        /**
         * An implementer also inherits the generic onSuccess, so a birthday change has two success
         * methods to handle.
         */
        void onBirthdayChanged();

    }

    public interface PasswordChangeCallback extends ApiCallback {

        /**
         * Because this interface extends ApiCallback, implementers must also supply
         * onSuccess(String). onPasswordChanged separately receives the new session value.
         */
        void onPasswordChanged(String newApiSession);

    }

    //endregion

    public interface WinkCallback extends ControllerCallback {

        void onWinkSent();

        /**
         * A reached limit and an error string each get their own method, apart from the generic
         * onError.
         */
        void onWinkLimitReached();

        void onWinkError(String error);

    }

    public interface FetchSystemSettingsCallback extends ControllerCallback {

        void onSystemSettingsFetched(ISessionSettingsGateway settings);

    }

    public interface CheckFeaturesCallback extends ControllerCallback {

        void onFeaturesChecked(IFeatureList features);

    }

    public interface SendSupportFormCallback extends ApiSuccessCallback {

        /**
         * Failure can come as a plain signal, as an array of error strings, or through onError.
         * Success uses the inherited onSuccess.
         */
        void onSupportFormFailed();

        void onSupportFormErrors(String[] errors);

    }

    //region PROMO

    public interface PersonalPromoCallback extends ControllerCallback {

        void onPersonalPromoLoaded(IHoroscopeRecipient recipient, String date);

    }

    public interface CompatiblePromoCallback extends ControllerCallback {

        void onCompatiblePromoLoaded(IHoroscopeRecipient recipient, ICompatibleHoroscopeTarget target, String date);

    }

    //endregion

    //region VERIFICATION

    public interface VerifyPhotoUploadCallback extends ControllerCallback {

        /**
         * Five distinct upload states are declared, and each must be implemented even if a caller
         * never reports some of them.
         */
        void onVerifyPhotoPending();

        void onVerifyPhotoRejected();

        void onVerifyPhotoFailed();

        void onVerifyPhotoSent();

        void onVerifyPhotoCanceled();

    }

    public interface PhotoGesturePickCallback extends ControllerCallback {

        void onGesturePickCancelled();

        void onGestureSelected(PhotoGesture gesture);

    }

    public interface VerifyCodeCallback extends ControllerCallback {

        void onCodeSent();

        void onCodeVerified();

    }

    public interface RestorePasswordPhoneCallback extends ControllerCallback {

        void onPhoneRestoreSent();

        void onPhoneRestoreFailed();

    }



    public interface RestorePasswordCallback extends ControllerCallback {

        void onRestoreLinkSent();

        void onRestoreLinkFailed();

        void onRestoreCompleted();

    }

    public interface AllowedMethodsCallback extends ControllerCallback {

        void onAllowedMethodsLoaded(IVerificationInfo verificationInfo);

    }

    public interface CheckPasswordCallback extends ControllerCallback {

        void onPasswordCorrect();

        void onPasswordIncorrect();

    }

    //endregion

    //region Encounters service

    public interface VoteCallback extends EncountersServiceCallback {

        /**
         * Extends the raw EncountersServiceCallback, so there is no onError. Failure is reported
         * only through onVoteFailed and the other methods here.
         */
        void onVoteEmpty();

        void onVoteReceived(IVote vote);

        void onVoteLimitReached();

        /**
         * Count changes and initial count loads arrive through separate methods, both as plain int
         * values.
         */
        void onVoteCountChanged(int voteCount);

        void onVoteCountLoaded(int voteCount);

        void onVoteFailed();

    }

    /**
     * Inherits onObjectLoaded(ISearch) from ObjectCallback and adds an explicit signal for an
     * empty result.
     */
    public interface SearchCallback extends ObjectCallback<ISearch> {

        void onSearchEmpty();

    }

    //endregion

    public interface StickersCallback extends ControllerCallback {

        void onStickersLoaded(StickersResponse stickers);

    }

    public interface VipStatusCallback extends ControllerCallback {

        /**
         * Days left arrive as an int, and a missing VIP status uses onVipStatusEmpty rather than a
         * sentinel value.
         */
        void onVipStatusLoaded(int daysLeft);

        void onVipStatusEmpty();

    }

    public interface AnketaCallback extends ControllerCallback {

        /**
         * A loaded, empty or hidden profile is each reported through its own method.
         */
        void onAnketaLoaded(Profile profile);

        void onAnketaEmpty();

        void onAnketaHidden();

    }

    public interface TeamoTokenCallback extends ControllerCallback {
        /**
         * The final modifier on an interface method parameter does not bind implementations.
         */
        void onTeamoToken(final String token);
    }

    public interface ProfileTeamoScoresCallback extends ControllerCallback {

    }

    // region calls
    public interface CallsAccessTokenCallback extends ControllerCallback {
        void onAccessTokenReceived(final IAccessToken accessToken);
    }

    public interface CallsAuthorizeCallback extends ControllerCallback {
        void onCallsAuthorized(final String userId);
    }

    public interface CallOpponentProfileCallback extends ControllerCallback {

    }
    // endregion

    // region PlaceOrderCallback
    public interface PlaceOrderCallback extends ApiSuccessCallback {

    }

    /**
     * Order subtypes like this add no methods. Each order kind gets its own type while sharing
     * onSuccess and onError from ApiSuccessCallback.
     */
    public interface PlaceSuperLikeOrder extends PlaceOrderCallback {

    }

    public interface PlaceTopupOrder extends PlaceOrderCallback {

    }

    /**
     * Adds onOrderPlaced and feature-photo results on top of the inherited onSuccess, so an
     * implementer may receive more than one signal.
     */
    public interface PlaceFeaturePhotoOrder extends PlaceOrderCallback {

        void onOrderPlaced();

        void onFeaturePhotoOrderPlaced();

        /**
         * A failure specific to the feature photo is reported here, apart from the generic
         * onError.
         */
        void onFeaturePhotoOrderFailed();

    }

    public interface PlaceVipPresentOrder extends PlaceOrderCallback {

    }

    public interface PlaceMakeTopOrder extends PlaceOrderCallback {

    }

    public interface GiftShowcaseCallback extends NullSafetyObjectCallback<IGiftsShowcase> {

        /**
         * A loaded showcase is delivered as a non-null object, while an absent showcase has its
         * own empty method.
         */
        void onGiftShowcaseEmpty();

    }

    public interface GetVipShowcaseCallback extends NullSafetyObjectCallback<IVipSubscriptionShowcase> {

        void onVipShowcaseEmpty();

    }

    public interface PlaceGiftOrder extends PlaceOrderCallback {

    }
    // endregion

    public interface MakeTopServiceShowcaseCallback extends NullSafetyObjectCallback<IMakeTopShowcase> {

        void onMakeTopShowcaseEmpty();

    }

    /**
     * Unlike the gift, VIP and make-top showcase callbacks, it declares no empty signal, so only
     * onObjectLoaded and onError are available.
     */
    public interface SuperLikeServiceShowcaseCallback extends NullSafetyObjectCallback<ISuperLikeShowcase> {

    }

    public interface OmniAlbumCallback extends ControllerCallback {

        /**
         * An empty album and a loaded album list are reported separately.
         */
        void onOmniAlbumEmpty();

        void onOmniAlbumLoaded(IOmniAlbumList omniAlbum);
    }

    public interface LoveStoryCallback extends ControllerCallback {

        void onLoveStoryEmpty();

        void onLoveStoryLoaded(@NonNull ILoveStory loveStory);
    }

    /**
     * Adds nothing beyond onError from ControllerCallback.
     */
    public interface MySettingsCallback extends ControllerCallback {

    }

}
