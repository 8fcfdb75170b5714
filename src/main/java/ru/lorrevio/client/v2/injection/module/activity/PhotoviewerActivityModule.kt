/*
 * Binds the photo viewer presenter and activity to their screen interfaces, both activity-scoped.
 * It also includes its complaint, sharing and main fragment modules.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.IPhotoviewerScreenPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.PhotoviewerScreenPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerScreen
import ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerActivity

@Module(
    includes = [
        PhotoviewerActivityModule_ComplaintBottomSheetFragment::class,
        PhotoviewerActivityModule_Fragment::class,
        PhotoviewerActivityModule_SharingFragment::class,
    ]
)
/**
 * Deprecated, so Kotlin references to this module compile with a warning.
 */
@Deprecated("")
abstract class PhotoviewerActivityModule {

    /**
     * One PhotoviewerScreenPresenter per activity-scoped component answers every
     * IPhotoviewerScreenPresenter request.
     */
    @Binds
    @ActivityScope
    abstract fun presenter(presenter: PhotoviewerScreenPresenter) : IPhotoviewerScreenPresenter

    /**
     * The PhotoviewerActivity instance must already be bound in the component for this alias to
     * resolve.
     */
    @Binds
    @ActivityScope
    abstract fun view(activity: PhotoviewerActivity) : IPhotoviewerScreen

}
