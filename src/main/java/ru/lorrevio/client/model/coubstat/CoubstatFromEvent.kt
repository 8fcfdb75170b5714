package ru.lorrevio.client.model.coubstat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Источник события, по которому генерируется статистика
 *
 * @param source Идентификатор источника
 * @param strSource - строковый источник события
 */
data class CoubstatFromEvent @JvmOverloads constructor(
    val source: CoubstatEventSource = CoubstatEventSource.UNKNOWN,
    val strSource: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: ordinal first, then the string. The
     * ordinal indexes values(), so reordering or removing enum constants breaks parcels written
     * before the change.
     */
    constructor(parcel: Parcel) : this(
        CoubstatEventSource.values()[parcel.readInt()],
        parcel.readString()
    )

    /**
     * Строковое значение источника события
     * Если есть строковое описание, возвращается оно
     * Иначе - json от source
     */
    val asStringSource by lazy {
        // Null cannot occur here because hasStringSource has already checked that strSource is
        // non-empty. The elvis only satisfies the type.
        if (hasStringSource) strSource ?: ""
        else Gson().toJson(source)
    }

    /**
     * Есть ли советующее [source] строковое значение
     */
    val hasStringSource: Boolean
        get() {
            // A string source counts only alongside a known source. With UNKNOWN, even a non-empty
            // strSource falls back to the JSON of source.
            return !strSource.isNullOrEmpty() && source != CoubstatEventSource.UNKNOWN
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the ordinal, not the name, so the parcel format depends on the declaration order
        // of CoubstatEventSource.
        parcel.writeInt(source.ordinal)
        parcel.writeString(strSource)
    }

    companion object CREATOR : Parcelable.Creator<CoubstatFromEvent> {
        override fun createFromParcel(parcel: Parcel): CoubstatFromEvent {
            return CoubstatFromEvent(parcel)
        }

        override fun newArray(size: Int): Array<CoubstatFromEvent?> {
            return arrayOfNulls(size)
        }

        /**
         * @return Default model instance
         */
        @JvmStatic
        fun default() = CoubstatFromEvent(CoubstatEventSource.DIRECT)
    }
}
