/*
 * Exposes a non-null email string and whether that email is verified.
 */
package ru.lorrevio.client.model.api.graphql.settings

interface IMyEmailVerified {

    val email: String
    val emailVerified: Boolean
}
