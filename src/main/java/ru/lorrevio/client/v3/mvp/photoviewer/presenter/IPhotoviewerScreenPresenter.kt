/*
 * A deprecated marker interface that adds nothing to ILifecyclePresenter.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

@Deprecated("Use compose")
interface IPhotoviewerScreenPresenter : ILifecyclePresenter
