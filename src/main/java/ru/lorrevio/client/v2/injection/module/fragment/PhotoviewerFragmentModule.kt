/*
 * Wires the photo viewer screen: PhotoviewerFragment fulfils IPhotoviewerView and
 * PhotoviewerViewPresenter fulfils IPhotoviewerViewPresenter. Fragment scope caches each binding,
 * so collaborators within one component share them.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.IPhotoviewerViewPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.PhotoviewerViewPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerView
import ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerFragment

/**
 * Module for Photoviewer fragments
 */
@Module
abstract class PhotoviewerFragmentModule {

    /**
     * Each request for IPhotoviewerView inside the fragment component resolves to the same
     * fragment instance.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: PhotoviewerFragment): IPhotoviewerView

    /**
     * The scope keeps the presenter single per fragment component, so its state is shared by all
     * users.
     */
    @FragmentScope
    @Binds
    abstract fun presenter(presenter: PhotoviewerViewPresenter): IPhotoviewerViewPresenter
}
