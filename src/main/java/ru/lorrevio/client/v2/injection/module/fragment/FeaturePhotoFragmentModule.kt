/*
 * Binds the feature photo fragment as its view interface and FeaturePhotoViewPresenter as its
 * presenter interface. Both bindings are fragment-scoped, so each component hands out single
 * shared instances.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.featurephoto.presenter.FeaturePhotoViewPresenter
import ru.lorrevio.client.v3.mvp.featurephoto.presenter.IFeaturePhotoViewPresenter
import ru.lorrevio.client.v3.mvp.featurephoto.view.IFeaturePhotoView
import ru.lorrevio.client.v3.ui.featurephoto.FeaturePhotoFragment

/**
 * Module for feature photo fragments
 */
@Module
abstract class FeaturePhotoFragmentModule {

    /**
     * The scope makes all consumers inside one fragment component receive the same view object.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: FeaturePhotoFragment): IFeaturePhotoView

    /**
     * Internal visibility limits this method to its Kotlin module, which Dagger can still read and
     * implement.
     */
    @FragmentScope
    @Binds
    internal abstract fun presenter(presenter: FeaturePhotoViewPresenter): IFeaturePhotoViewPresenter
}
