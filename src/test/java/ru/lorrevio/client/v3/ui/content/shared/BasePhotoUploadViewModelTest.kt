/*
 * Drives BasePhotoUploadViewModel through a subclass whose photo pages stay pending until the test
 * completes them. This lets the test choose the order in which overlapping loads finish. Each
 * loadPhotos call appends its own CompletableDeferred to pending in call order, so the test picks
 * a load by its index. Completions are then delivered by idling the main looper.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.content.Context
import android.os.Looper
import androidx.savedstate.SavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v2.data.source.local.account.sp.AbTestSharedPreferences
import ru.lorrevio.client.v2.data.source.local.account.sp.SessionSettingsSharedPreferences
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

/** Photo upload: the photo pages of an album, as the choose-photos screen loads them on the main looper. */
@RunWith(AndroidJUnit4::class)
class BasePhotoUploadViewModelTest {

    /**
     * This is the Robolectric application context, which the real session-settings preferences
     * below are built on.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** One album; each photo page waits until the test answers it. */
    private class Pages(interactor: PhotoUploadInteractor, gateway: SessionSettingsGateway) :
        BasePhotoUploadViewModel<Unit>(interactor, gateway) {
        // Holds one deferred per loadPhotos call, in the order the calls reach it. Index 0 is the
        // first refresh and index 1 is the first loadMorePhotos.
        val pending = mutableListOf<CompletableDeferred<Result<PhotoList>>>()
        override fun onInitialize(savedStateRegistryOwner: SavedStateRegistryOwner, param: Unit) {}
        // Albums are answered at once, so only the photo loads suspend.
        override suspend fun loadAlbums(): Result<AlbumListState> =
            Result.Success(AlbumListState(listOf(UploadAlbum("album", null, null, null)), false))
        // Suspends until the test completes the deferred it just registered, so the test decides
        // when and with what each page arrives.
        override suspend fun loadPhotos(): Result<PhotoList> =
            CompletableDeferred<Result<PhotoList>>().also { pending.add(it) }.await()
        override fun clearSourceData() {}
    }

    /** The test never uploads, so the upload interactor is a bare instance. */
    private fun bareInteractor(): PhotoUploadInteractor {
        // Reflection reaches allocateInstance, which creates a PhotoUploadInteractor without
        // running any constructor, so its fields keep their default values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, PhotoUploadInteractor::class.java) as PhotoUploadInteractor
    }

    /**
     * Builds a one-photo page. For example, page("first", true) holds photo "first" with url
     * "url-first" and says more pages can follow.
     */
    private fun page(id: String, canLoadMore: Boolean) =
        Result.Success(BasePhotoUploadViewModel.PhotoList(listOf(UploadPhoto(id, "url-$id", null)), canLoadMore))

    @Test
    fun aPageStillLoadingWhenTheListIsRefreshedIsNotAddedToTheNewList() {
        val model = Pages(
            bareInteractor(),
            SessionSettingsGateway(
                SessionSettingsSharedPreferences(context, Scopes(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default)),
                AbTestSharedPreferences(context)
            )
        )
        val looper = shadowOf(Looper.getMainLooper())
        // The test reads pending[0] right after this call without idling. It therefore relies on
        // refresh reaching loadPhotos before returning.
        model.refresh()
        // canLoadMore is true, so the loadMorePhotos calls below have more pages to ask for.
        model.pending[0].complete(page("first", true))
        looper.idle()

        // The list is scrolled to its end twice while the second page loads, then refreshed.
        model.loadMorePhotos()
        model.loadMorePhotos()
        // The refresh starts while the second page is still pending.
        model.refresh()
        // The refresh's request is the last one registered, whatever the second loadMorePhotos
        // did. The new list gets "fresh" with no more pages.
        model.pending.last().complete(page("fresh", false))
        looper.idle()
        // The stale second page answers only after the refresh has settled.
        model.pending[1].complete(page("second", true))
        looper.idle()

        // Only "fresh" may remain. If the late "second" page were appended to the refreshed list,
        // the ids would be ["fresh", "second"].
        assertEquals(listOf("fresh"), model.stateFlow.value.photos.map { it.id })
    }
}
