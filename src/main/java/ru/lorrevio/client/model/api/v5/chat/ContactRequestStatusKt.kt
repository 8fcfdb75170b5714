/*
 * Nullable-receiver predicates over ContactRequestStatus, each an exhaustive when, so adding a
 * constant will not compile until every predicate handles it. A null status returns false from
 * every predicate.
 */
@file:JvmName("ContactRequestStatusKt")

package ru.lorrevio.client.model.api.v5.chat

/**
 * Определяет, находится ли запрос в ожидании (отправлен или получен)
 */
internal val ContactRequestStatus?.isSent : Boolean

    get() = when(this) {
        ContactRequestStatus.RECEIVED,
        ContactRequestStatus.SENT -> true
        ContactRequestStatus.UNSENT,
        ContactRequestStatus.APPROVE,
        ContactRequestStatus.DECLINE,
        null -> false
    }

internal val ContactRequestStatus?.isDeclined : Boolean

    get() = when(this) {
        ContactRequestStatus.RECEIVED,
        ContactRequestStatus.SENT,
        ContactRequestStatus.UNSENT,
        ContactRequestStatus.APPROVE,
        null -> false
        ContactRequestStatus.DECLINE -> true
    }

/**
 * Null is not counted as unsent: only the explicit UNSENT constant returns true.
 */
internal val ContactRequestStatus?.isUnsent : Boolean

    get() = when(this) {
        ContactRequestStatus.RECEIVED,
        ContactRequestStatus.SENT,
        ContactRequestStatus.APPROVE,
        ContactRequestStatus.DECLINE,
        null -> false
        ContactRequestStatus.UNSENT -> true
    }

/**
 * True for SENT, RECEIVED or DECLINE; false for UNSENT, APPROVE and null.
 */
internal val ContactRequestStatus?.isBlocked : Boolean

    get() = isSent || isDeclined
