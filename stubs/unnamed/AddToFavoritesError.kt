// Stand-in for VK's AddToFavoritesError (the error answer of the AddToFavorites bridge event; no
// registry serves it, the files name it unnamed.AddToFavoritesError).
package unnamed

class AddToFavoritesError(clientError: ClientError) : BridgeEventError(clientError)
