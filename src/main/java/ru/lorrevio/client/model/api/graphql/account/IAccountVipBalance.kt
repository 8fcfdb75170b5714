package ru.lorrevio.client.model.api.graphql.account

/**
 * Данные, затрагивающие баланс vip.
 *
 */
interface IAccountVipBalance {

    /**
     * Баланс пользователя в валюте SN
     */
    val balance: Double

    /**
     * Признак владельца аккаунта VIP'арности. Отличается от [balance] > 0.
     */
    val vip: Boolean

    /**
     * ID текущего пользователя
     */
    val userId: Long

    /**
     * Age
     */
    val age: Int?

    /**
     * Имя пользователя
     */
    val name: String?
}
