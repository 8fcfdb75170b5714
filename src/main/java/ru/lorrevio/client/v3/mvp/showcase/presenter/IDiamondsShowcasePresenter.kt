package ru.lorrevio.client.v3.mvp.showcase.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel

/**
 * Actions from the diamonds showcase screen, implemented by DiamondsShowcasePresenter.
 */
interface IDiamondsShowcasePresenter : ILifecyclePresenter {

    /**
     * Нажатие на кнопку меню алмазов
     */
    fun onDiamondsMenuClick()

    /**
     * Обмен выбранной суммы алмазов на монетки
     */
    fun onExchangeButtonClick()

    /**
     * Выбор товара
     */
    fun onProductSelected(product: ShowcaseProductModel)
}
