package ru.lorrevio.client.v3.mvp.common.presenter

/**
 * Deprecated.
 */
@Deprecated("")
interface IPresenter {

}
