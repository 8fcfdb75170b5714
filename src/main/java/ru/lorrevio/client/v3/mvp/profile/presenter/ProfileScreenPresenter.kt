/*
 * Presenter for profile actions: favourite, block and unblock go to the profile model, favourite
 * removal goes to the favourites interactor, and opening the profile goes to the navigator. The
 * models, the anketa id and the interactor are getters that ask the view again on every access, so
 * each action uses whatever the view holds at that moment.
 */
package ru.lorrevio.client.v3.mvp.profile.presenter

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.profile.model.AnketaModel
import ru.lorrevio.client.v3.mvp.profile.model.ProfileModel

import unnamed.FavoritesInteractor
import unnamed.ProfileScreenContract
import unnamed.ProfileScreenView

class ProfileScreenPresenter(
    view: ProfileScreenView,
    private val navigator: Navigator
)
    : BaseLifecyclePresenter<ProfileScreenView>(view)
    , ProfileScreenContract {

    private val anketaModel: AnketaModel
        get() = view.anketaModel()

    private val anketaId: Int
        get() = anketaModel.anketaId

    private val profileModel: ProfileModel
        get() = view.profileModel()

    /**
     * Null while the enemy profile LiveData has no value yet, and block and unblock then pass that
     * null on.
     */
    private val contactId: Int?
        get() = anketaModel.enemyProfileLiveData().value?.contactId

    private val favoritesInteractor: FavoritesInteractor
        get() = view.favoritesInteractor()

    override fun onAddToFavorites() {
        profileModel.addToFavorites(anketaId)
    }

    override fun onBlock() {
        profileModel.block(anketaId, contactId)
    }

    override fun onFavoriteRemove(position: Int) {
        // The position is passed through unchanged.
        favoritesInteractor.remove(position)
    }

    override fun onUnblock() {
        profileModel.unblock(anketaId, contactId)
    }

    override fun onOpenProfile() {
        navigator.openProfile(view, anketaId)
    }
}
