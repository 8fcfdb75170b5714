/*
 * Drives Google sign-in for a fragment and hands the resulting credentials to an AuthRepository.
 * attachFragment keeps the fragment weakly and registers this object for activity results and
 * lifecycle events. logIn first signs out any cached account, then launches the sign-in intent
 * with request code 1017. onActivityResult turns the returned intent into an account, and
 * onSuccessLogin exchanges it either by ID token or by server auth code plus a state parsed from
 * the URL set in onStartOauth. The callback is also held weakly, so each notification is skipped
 * once it is gone.
 */
package ru.lorrevio.client.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mamba.lite.R;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.model.OauthVendor;
import ru.lorrevio.client.v2.domain.auth.AuthCallbacks;
import ru.lorrevio.client.v2.domain.social.AuthVendor;
import ru.lorrevio.client.v3.ui.common.MvpFragment;

import unnamed.AuthRepository;
import unnamed.AuthStateParser;
import unnamed.Logger;
import androidx.lifecycle.LifecycleObserver;
import unnamed.VendorAware;

public class GoogleAuthenticator implements AuthCallbacks, VendorAware, LifecycleObserver {
    public static final String TAG = "GoogleAuthenticator";
    /**
     * Null until onStartOauth runs; a non-null value moves onSuccessLogin from the ID-token path
     * to the auth-code path.
     */
    public String authUrl = null;

    @NonNull
    public final WeakReference<AuthCallbacks.AuthCallback> callbackRef;
    public final String errorMessage;

    @NonNull
    public WeakReference<Fragment> fragmentRef;
    public final AuthRepository mAuthRepository;
    public final GoogleSignInClient mGoogleSignInClient;
    public final String serverClientId;

    public GoogleAuthenticator(Context context, AuthRepository authRepository, AuthCallbacks.AuthCallback authCallback) {
        // Starts empty, so logIn and onFailedLogin do nothing until attachFragment supplies a
        // fragment.
        this.fragmentRef = new WeakReference<>(null);
        this.callbackRef = new WeakReference<>(authCallback);
        this.serverClientId = context.getString(R.string.gp_server_client_id);
        this.errorMessage = context.getString(R.string.google_signin_error_message);
        this.mAuthRepository = authRepository;
        // Must come after serverClientId is assigned, because createSignInClient reads that field
        // for both the auth code and the ID token requests.
        this.mGoogleSignInClient = createSignInClient(context);
    }

    public final void onFailedLogin(ApiException apiException) {
        logError("onFailedLogin: ApiException error: " + apiException.getMessage());
        Fragment fragment = this.fragmentRef.get();
        // If the fragment or its activity is gone, the method returns before finishLogin and
        // notifyLoginFailed, so no callback hears of this failure.
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // No dialog exists for errors the user cannot resolve
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, apiException.getStatusCode(), 1017);
        if (errorDialog != null) {
            errorDialog.show();
        }
        // Failure reports onAuthFinished first and onAuthFailed second, the same order used for a
        // cancelled result.
        finishLogin();
        notifyLoginFailed();
    }

    public final void onSuccessLogin(GoogleSignInAccount googleSignInAccount) {
        String idToken;
        logDebug("onSuccessLogin");
        AuthCallbacks.AuthCallback authCallback = this.callbackRef.get();
        if (authCallback == null) {
            return;
        }
        // Example: an account with token "abc" and a null authUrl leads to loginByIdToken("abc",
        // callback). A set authUrl or a null token falls through to the auth-code branch.
        if (googleSignInAccount != null && this.authUrl == null && (idToken = googleSignInAccount.getIdToken()) != null) {
            logDebug("onSuccessLogin: mAuthUrl = null");
            this.mAuthRepository.loginByIdToken(idToken, authCallback);
        } else {
            String serverAuthCode = googleSignInAccount != null ? googleSignInAccount.getServerAuthCode() : null;
            // A state is parsed only when a server auth code exists; a null code or a null state
            // ends in onAuthError with the configured message.
            String authState = serverAuthCode != null ? AuthStateParser.parseState(this.authUrl) : null;
            if (authState != null) {
                logDebug("onSuccessLogin: mAuthUrl = " + this.authUrl + ", authState = " + authState);
                this.mAuthRepository.loginByAuthCode(AuthVendor.GOOGLE, serverAuthCode, authState, this.serverClientId, authCallback);
            } else {
                logError("onSuccessLogin: SignInAccount or parameters is null");
                authCallback.onAuthError(this.errorMessage);
            }
        }
        // Runs after any of the three branches, once the repository call has been started, but not
        // when the callback was already gone.
        finishLogin();
    }

    @Override
    public void onStartOauth(@NotNull OauthVendor oauthVendor) {
        this.authUrl = oauthVendor.getUrl();
    }

    @Override
    public void attachFragment(@NotNull MvpFragment mvpFragment) {
        // Re-attaching the same fragment returns early, so this object is not registered with its
        // dispatcher and lifecycle a second time.
        if (this.fragmentRef.get() == mvpFragment) {
            return;
        }
        this.fragmentRef = new WeakReference<>(mvpFragment);
        mvpFragment.getActivityResultDispatcher().addListener(this);
        mvpFragment.getLifecycleOwner().getLifecycle().addObserver(this);
    }

    public final GoogleSignInClient createSignInClient(Context context) {
        // Requests profile, email, a server auth code and an ID token, the last two both for
        // serverClientId.
        GoogleSignInOptions.Builder requestIdToken = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode(this.serverClientId).requestProfile().requestEmail().requestIdToken(this.serverClientId);
        return GoogleSignIn.getClient(context, requestIdToken.build());
    }

    public final GoogleSignInAccount getLastSignedInAccount(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return null;
        }
        return GoogleSignIn.getLastSignedInAccount(activity);
    }

    @Override
    @NonNull
    public AuthVendor getVendor() {
        return AuthVendor.GOOGLE;
    }

    @Override
    public void logIn() {
        logDebug("authenticate");
        Fragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // A cached account is signed out first so that sign-in starts fresh. The listener starts
        // sign-in whether or not signOut succeeded, since it never checks the task, and it
        // re-reads the fragment because it may have been collected in the meantime.
        if (getLastSignedInAccount(fragment) != null) {
            logDebug("authenticate: have signed in account, try to signOut");
            this.mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    GoogleAuthenticator.this.logDebug("authenticate: signOut success");
                    Fragment currentFragment = GoogleAuthenticator.this.fragmentRef.get();
                    if (currentFragment == null) {
                        return;
                    }
                    GoogleAuthenticator.this.startSignInActivity(currentFragment);
                }
            });
        } else {
            startSignInActivity(fragment);
        }
    }

    public final void logDebug(String str) {
        Logger.debug(TAG, str);
    }

    public final void logError(String str) {
        Logger.error(TAG, str);
    }

    /**
     * Reports failure with a null reason; both callers run finishLogin just before it.
     */
    public final void notifyLoginFailed() {
        AuthCallbacks.AuthCallback authCallback = this.callbackRef.get();
        if (authCallback != null) {
            authCallback.onAuthFailed(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results for request code 1017, the code startSignInActivity uses, are handled; all
        // others are ignored.
        if (requestCode != 1017) {
            return;
        }
        logDebug("onActivityResult");
        // Result code 0 is Activity.RESULT_CANCELED; it finishes and reports failure without
        // reading the intent.
        if (resultCode == 0) {
            logDebug("onActivityResult: RESULT_CANCELED");
            finishLogin();
            notifyLoginFailed();
            return;
        }
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            // getResult rethrows a failed task's ApiException, which carries the status code on to
            // onFailedLogin.
            onSuccessLogin(signedInAccountFromIntent.getResult(ApiException.class));
        } catch (ApiException apiException) {
            onFailedLogin(apiException);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Clearing the callback reference stops every later notification from this object,
        // including ones from a pending sign-out or activity result.
        this.callbackRef.clear();
        finishLogin();
    }

    public final void startSignInActivity(@NonNull Fragment fragment) {
        logDebug("startGoogleAuthActivity");
        // The intent comes from the client built with serverClientId; its result comes back
        // through onActivityResult under code 1017.
        fragment.startActivityForResult(this.mGoogleSignInClient.getSignInIntent(), 1017);
    }

    public final void finishLogin() {
        AuthCallbacks.AuthCallback authCallback = this.callbackRef.get();
        if (authCallback == null) {
            return;
        }
        authCallback.onAuthFinished();
    }
}
