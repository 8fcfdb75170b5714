// Stand-in for the sign-in flow of VK's superapp browser (no registry serves it; the files name it
// unnamed.BrowserFlow): the data the page may ask for, and how the browser's screen changes the token,
// the credentials and the close-on-sign-in choice that the page's sign-in gives.
package unnamed

class BrowserFlow(
    val dataProvider: DataProvider,
    val mapAccessToken: (AccessTokenInfo) -> AccessTokenInfo,
    val mapCredentials: (AuthCredentials?) -> AuthCredentials?,
    val closeOnAuth: (Boolean) -> Boolean
)
