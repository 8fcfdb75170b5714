package ru.lorrevio.client.v3.mvp.common.view

/**
 * Помеченный интерфейс для единого подхода к описанию View в архитектуре MVP
 */
@Deprecated("")
interface IMvpView
