/*
 * About-me text, which is never null, paired with a flag marking it as rejected.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IAboutMe {
    val text: String
    val rejected: Boolean
}
