package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [CharSequenceArrayListDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [CharSequenceArrayListDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun CharSequenceArrayList(
    explicitName: String? = null,
    ownerName: String? = null
): CharSequenceArrayListDelegate {
    // The delegate starts with no key; the name is fixed only when provideDelegate runs, so it
    // must be used through the by keyword and not read or written directly.
    return CharSequenceArrayListDelegate().also {
        it.explicitName = explicitName
        it.ownerName = ownerName
    }
}

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [CharSequenceArrayListWithDefaultDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [CharSequenceArrayListWithDefaultDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу CharSequence + List + $name свойства,
 * было возвращено null
 */
fun CharSequenceArrayList(
    explicitName: String? = null,
    ownerName: String? = null,
    defaultValue: ArrayList<CharSequence>,
): CharSequenceArrayListWithDefaultDelegate {
    // defaultValue has no default here, so callers who skip the first two arguments must pass it
    // by name.
    return CharSequenceArrayListWithDefaultDelegate().also {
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
 * [StringArrayListDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [StringArrayListDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun StringArrayList(explicitName: String? = null, ownerName: String? = null): StringArrayListDelegate = StringArrayListDelegate(explicitName, ownerName)

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [StringArrayListWithDefaultDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [StringArrayListWithDefaultDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу String + List + $name свойства,
 * было возвращено null
 */
fun StringArrayList(defaultValue: ArrayList<String>, explicitName: String? = null, ownerName: String? = null): StringArrayListWithDefaultDelegate = StringArrayListWithDefaultDelegate().also {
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
 * [IntArrayListDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [IntArrayListDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun IntArrayList(explicitName: String? = null, ownerName: String? = null): IntArrayListDelegate = IntArrayListDelegate(explicitName, ownerName)

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [IntArrayListWithDefaultDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [IntArrayListWithDefaultDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу Int + List + $name свойства,
 * было возвращено null
 */
fun IntArrayList(defaultValue: ArrayList<Int>, explicitName: String? = null, ownerName: String? = null): IntArrayListWithDefaultDelegate = IntArrayListWithDefaultDelegate().also {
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
 * [ParcelableArrayListDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [ParcelableArrayListDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 */
fun ParcelableArrayList(explicitName: String? = null, ownerName: String? = null): ParcelableArrayListDelegate = ParcelableArrayListDelegate().also {
    // Like the other factories, this one leaves the key unset until provideDelegate resolves it
    // from the property.
    it.explicitName = explicitName
    it.ownerName = ownerName
}

/**
 * Делегат свойства - функция.
 *
 * @param explicitName - явно переданное имя свойства, если оно не передано, то
 * [ParcelableArrayListWithDefaultDelegate.provideDelegate] поставит имя свойства из [KProperty]
 * @param ownerName - явно переданное имя класса, если оно не передано, то
 * [ParcelableArrayListWithDefaultDelegate.provideDelegate] поставит имя владельца через
 * рефлексию.
 * @param defaultValue - значение которое будет возвращено, если в бандле по типу Parcelable + List + $name свойства,
 * было возвращено null
 */
fun ParcelableArrayList(explicitName: String? = null, ownerName: String? = null, defaultValue: ArrayList<Parcelable>): ParcelableArrayListWithDefaultDelegate = ParcelableArrayListWithDefaultDelegate().also {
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
    ParcelableArrayListDelegate().also {
        it.explicitName = explicitName
        it.ownerName = ownerName
    } as PropertyDelegate<Bundle, ArrayList<T>?>
