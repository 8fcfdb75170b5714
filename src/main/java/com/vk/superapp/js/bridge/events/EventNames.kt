/*
 * Lists the web app bridge events as enum constants, each with a fixed enabled flag that isEnabled
 * reports. The bridge string for a constant comes from toBridgeName, which prefixes the constant's
 * declared name, so the constant names double as the wire names. Constants given false, whether
 * written as enabled = false or positionally, report false.
 */
package com.vk.superapp.js.bridge.events

/**
 * The flag is private and set once per constant, so callers can only read it through isEnabled and
 * it cannot change at runtime.
 */
enum class EventNames(private val enabled: Boolean) {

    /**
     * Constants follow no sorted order; declaration order fixes each ordinal and the order of
     * values(), and renaming a constant changes its bridge string.
     */
    DonutSubscriptionPaid(enabled = false),
    TapticNotificationOccurred(enabled = true),
    AddToFavorites(enabled = true),
    SendPayload(enabled = true),
    AudioPaused(enabled = true),
    CallAPIMethod(enabled = true),
    DenyNotifications(enabled = true),
    CreateHash(enabled = true),
    ResizeWindow(enabled = true),
    AudioUnpaused(enabled = true),
    DeviceMotionStart(enabled = true),
    ShowNativeAds(enabled = true),
    GetUserInfo(enabled = true),
    SecureTokenGetInfo(enabled = true),
    GetAuthToken(enabled = true),
    InitAds(enabled = true),
    ShowRequestBox(enabled = true),
    Close(enabled = true),
    GetEmail(enabled = true),
    GetMyTrackerId(enabled = false),
    GetPhoneNumber(enabled = true),
    RetargetingPixel(enabled = true),
    ViewRestore(enabled = true),
    UsersSearch(enabled = false),
    ShowOrderBox(enabled = true),
    /**
     * Positional false here means the same as enabled = false.
     */
    OpenLiveCoverCamera(false),
    Logout(enabled = false),
    SetLocation(enabled = true),
    StorageSet(enabled = true),
    AppTrackEvent(enabled = true),
    GetClientLogs(enabled = false),
    OpenCodeReader(enabled = true),
    GetCustomConfig(enabled = false),
    SetPaymentToken(enabled = false),
    AddToHomeScreen(enabled = true),
    FlashSetLevel(enabled = true),
    AllowMessagesFromGroup(enabled = true),
    TapticSelectionChanged(enabled = true),
    OpenWallPost(enabled = true),
    ShowInviteBox(enabled = true),
    ShowWallPostBox(enabled = true),
    SubscribeStoryApp(enabled = true),
    OpenPayForm(enabled = true),
    AuthByExchangeToken(enabled = false),
    Share(enabled = true),
    EnableSwipeBack(enabled = true),
    GetGeodata(enabled = true),
    LoadAds(enabled = true),
    TapticImpactOccurred(enabled = true),
    AddToMenu(enabled = true),
    GetCommunityToken(enabled = true),
    AddToCommunity(enabled = true),
    OpenContacts(enabled = true),
    StorageGetKeys(enabled = true),
    LeaveGroup(enabled = true),
    StorageGet(enabled = true),
    UpdateConfig(enabled = true),
    ShowLeaderBoardBox(enabled = true),
    FriendsSearch(enabled = false),
    DownloadFile(enabled = true),
    LocationChanged(enabled = true),
    GetFriends(enabled = true),
    SendToClient(enabled = true),
    Scroll(enabled = true),
    AudioTrackChanged(enabled = true),
    UpdateCommunityPage(enabled = false),
    ShowStoryBox(enabled = true),
    OpenApp(enabled = true),
    ViewHide(enabled = true),
    ShowCommunityWidgetPreviewBox(enabled = true),
    SecureTokenRequestAccess(enabled = true),
    SecureTokenGet(enabled = true),
    GetClientLogsAvailability(false),
    ProfileEditSuccess(false),
    DisableSwipeBack(enabled = true),
    GroupCreated(false),
    AllowNotifications(enabled = true),
    CopyText(enabled = true),
    GetClientVersion(enabled = true),
    AccelerometerStop(enabled = true),
    GetPersonalCard(enabled = true),
    GyroscopeStart(enabled = true),
    AudioStopped(enabled = true),
    InstallBundle(false),
    AccelerometerStart(enabled = true),
    AddToHomeScreenInfo(enabled = true),
    DeviceMotionStop(enabled = true),
    FlashGetInfo(enabled = true),
    OpenP2P(false),
    CheckAllowedScopes(enabled = true),
    ShowArticleBox(false),
    SetViewSettings(enabled = true),
    SetSwipeSettings(enabled = true),
    SecureTokenRemove(enabled = true),
    ShowImages(enabled = true),
    ForceLogout(false),
    SecureTokenSet(enabled = true),
    GetGroupInfo(enabled = true),
    Alert(false),
    GyroscopeStop(enabled = true),
    JoinGroup(enabled = true),
    Recommend(enabled = true);

    fun isEnabled() = enabled

    /**
     * toBridgeName is an extension member of this companion, so code outside the enum must import
     * EventNames.Companion.toBridgeName to call it; for example GetEmail.toBridgeName() gives
     * "VKWebAppGetEmail" and AddToFavorites.toBridgeName() gives "VKWebAppAddToFavorites".
     */
    companion object {
        // Event name as exchanged with the web app bridge
        fun EventNames.toBridgeName() = "VKWebApp${this.name}"
    }
}
