package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [CharSequenceArrayListDelegate1.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [CharSequenceArrayListDelegate1.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun CharSequenceArrayList(
    explicitName: String? = null,
    ownerName: String? = null
): CharSequenceArrayListDelegate1 {
    // The delegate starts with no key; the name is fixed only when provideDelegate runs, so it
    // must be used through the by keyword and not read or written directly.
    return CharSequenceArrayListDelegate1().also {
        it.explicitName = explicitName
        it.ownerName = ownerName
    }
}

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [CharSequenceArrayListDelegate2.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [CharSequenceArrayListDelegate2.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу CharSequence + List + $name свойства,
 * было возвращено null
 */
fun CharSequenceArrayList(
    explicitName: String? = null,
    ownerName: String? = null,
    defaultValue: ArrayList<CharSequence>,
): CharSequenceArrayListDelegate2 {
    // defaultValue has no default here, so callers who skip the first two arguments must pass it
    // by name.
    return CharSequenceArrayListDelegate2().also {
        it.explicitName = explicitName
        it.ownerName = ownerName
        // The same list instance is returned on every read that finds no key, so changing the
        // returned list also changes the default seen by later reads.
        it.defaultValue = defaultValue
    }
}


/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [StringArrayListDelegate1.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [StringArrayListDelegate1.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun StringArrayList(explicitName: String? = null, ownerName: String? = null): StringArrayListDelegate1 = StringArrayListDelegate1(explicitName, ownerName)

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [StringArrayListDelegate2.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [StringArrayListDelegate2.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу String + List + $name свойства,
 * было возвращено null
 */
fun StringArrayList(defaultValue: ArrayList<String>, explicitName: String? = null, ownerName: String? = null): StringArrayListDelegate2 = StringArrayListDelegate2().also {
    // defaultValue comes first in this overload, unlike the CharSequence and Parcelable ones, so a
    // positional call must put the list first.
    it.explicitName = explicitName
    it.ownerName = ownerName
    // The default list is shared across reads and is never written into the bundle, so a missing
    // key still reads as missing after a read.
    it.defaultValue = defaultValue
}

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [IntArrayListDelegate1.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [IntArrayListDelegate1.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun IntArrayList(explicitName: String? = null, ownerName: String? = null): IntArrayListDelegate1 = IntArrayListDelegate1(explicitName, ownerName)

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [IntArrayListDelegate2.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [IntArrayListDelegate2.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу Int + List + $name свойства,
 * было возвращено null
 */
fun IntArrayList(defaultValue: ArrayList<Int>, explicitName: String? = null, ownerName: String? = null): IntArrayListDelegate2 = IntArrayListDelegate2().also {
    // With no key in the bundle, every read returns this one list instance, so mutating it changes
    // the default for later reads.
    it.explicitName = explicitName
    it.ownerName = ownerName
    it.defaultValue = defaultValue
}

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [ParcelableArrayListDelegate1.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [ParcelableArrayListDelegate1.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun ParcelableArrayList(explicitName: String? = null, ownerName: String? = null): ParcelableArrayListDelegate1 = ParcelableArrayListDelegate1().also {
    // Like the other factories, this one leaves the key unset until provideDelegate resolves it
    // from the property.
    it.explicitName = explicitName
    it.ownerName = ownerName
}

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [ParcelableArrayListDelegate2.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [ParcelableArrayListDelegate2.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу Parcelable + List + $name свойства,
 * было возвращено null
 */
fun ParcelableArrayList(explicitName: String? = null, ownerName: String? = null, defaultValue: ArrayList<Parcelable>): ParcelableArrayListDelegate2 = ParcelableArrayListDelegate2().also {
    // defaultValue is required and comes last, so it must be passed by name whenever the optional
    // names are left out.
    it.explicitName = explicitName
    it.ownerName = ownerName
    it.defaultValue = defaultValue
}

/**
 * The same nullable list delegate, typed by the list's element class:
 * `var Bundle.items: ArrayList<Item>? by BundleExtra.ParcelableArrayList()`.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> BundleExtra.ParcelableArrayList(explicitName: String? = null, ownerName: String? = null): PropertyDelegate<Bundle, ArrayList<T>?> =
    ParcelableArrayListDelegate1().also {
        it.explicitName = explicitName
        it.ownerName = ownerName
    } as PropertyDelegate<Bundle, ArrayList<T>?>
