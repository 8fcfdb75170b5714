package ru.lorrevio.client.v3.domain.model

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction

/**
 * Contains params of one of variants.
 * @param value value of the variant.
 * @param name user friendly name of value.
 * @param enabled indicates that variant is currently alloved.
 * @param isNew flag for indicates variant as new.
 * @param requiredAction optional action connected with the variant.
 */
@Immutable @Parcelize class Variant(
        val value: String,
        val name: String,
        val enabled: Boolean,
        val isNew: Boolean = false,
        val requiredAction: RequiredAction? = null
): Parcelable {

    /**
     * Variants compare by all five fields, so two instances with the same value but a different
     * name or enabled flag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Variant) return false

        if (value != other.value) return false
        if (name != other.name) return false
        if (enabled != other.enabled) return false
        if (isNew != other.isNew) return false
        if (requiredAction != other.requiredAction) return false

        return true
    }

    /**
     * Hashes the same five fields as equals, in the same order, so equal variants always land in
     * the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isNew.hashCode()
        // A missing requiredAction contributes 0 to the hash.
        result = 31 * result + (requiredAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Variant(value=$value, name=$name, enabled=$enabled, isNew=$isNew, requiredAction=$requiredAction)"
    }
}
