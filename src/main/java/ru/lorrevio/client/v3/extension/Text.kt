/*
 * Holds UI text as a literal string, a string resource, or a format resource with arguments. The
 * sealed type is Parcelable, so it can be saved and resolved into a String later.
 */
package ru.lorrevio.client.v3.extension

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Stable
@Parcelize
sealed class Text : Parcelable {
    companion object {
        fun resource(@StringRes resId: Int): Resource =
            Resource(resId)

        /**
         * The varargs are copied into a list so the data class compares arguments by content. The
         * list is parcelled through ListAnyParceler, so every argument must be a value it can
         * write.
         */
        fun resourceParams(@StringRes value: Int, vararg formatArgs: Any): ResourceParams =
            ResourceParams(value, formatArgs.toList())
    }

    @Parcelize
    data class Simple(
        val text: String,
    ) : Text()

    @Parcelize
    data class Resource(
        @StringRes val resId: Int
    ) : Text()

    @Parcelize
    data class ResourceParams(
        @StringRes val value: Int,
        val args: @WriteWith<ListAnyParceler>() List<Any>
    ) : Text()
}
