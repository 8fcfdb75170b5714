package ru.lorrevio.client.v3.mvp.common.model

/**
 * Маркер-контракт для не-UI части вариантов.
 */
interface IVariantViewModel
