package unnamed

/**
 * An access token that a social service's OAuth gave the app, sent with that service's API calls.
 */
class OAuthToken(val token: String)
