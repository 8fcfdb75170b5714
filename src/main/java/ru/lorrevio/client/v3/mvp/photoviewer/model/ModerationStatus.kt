/*
 * Enumerates three moderation statuses: approved, rejected and pending.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

enum class ModerationStatus {
    APPROVED,
    REJECTED,
    PENDING
}
