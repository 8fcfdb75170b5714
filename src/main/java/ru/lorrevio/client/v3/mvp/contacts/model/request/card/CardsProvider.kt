package ru.lorrevio.client.v3.mvp.contacts.model.request.card

/** Предоставляет соответствующие данные, на основе которых заполняется статистика для стратегий инъекции **/
interface CardsProvider {
    /** Количество обработанных карт в стеке */
    fun count(): Int
}
