/*
 * Dating profile as a DatingField list plus an about-me rejection flag.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IDatingProfile {
    val fields: List<DatingField>
    val aboutMeRejected: Boolean
}
