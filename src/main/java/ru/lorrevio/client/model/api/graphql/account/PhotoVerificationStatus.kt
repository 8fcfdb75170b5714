/*
 * Three photo verification states, with a separate state for having no photo.
 */
package ru.lorrevio.client.model.api.graphql.account

enum class PhotoVerificationStatus {
    VERIFIED, NOT_VERIFIED, NO_PHOTO
}
