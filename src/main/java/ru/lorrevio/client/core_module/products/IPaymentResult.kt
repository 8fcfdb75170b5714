package ru.lorrevio.client.core_module.products

/**
 * Interface for retrieving the money payment result
 */
interface IPaymentResult
