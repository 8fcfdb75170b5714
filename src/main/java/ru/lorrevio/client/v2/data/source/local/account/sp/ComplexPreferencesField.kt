/*
 * Property delegate that keeps a value as a JSON string under one key. A read parses the text with
 * Gson into the token's type K and maps it to T with convert. A write serializes T directly. The
 * companion factories supply the token and converter for an int map, a purchase activation state
 * and a list of test cases.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.data.sale.IMobileVipActivationState
import ru.lorrevio.client.data.sale.MobileVipActivationState
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage

/**
 * Property delegate class that simplifies usage of shared preferences by delegating access to
 * some preference using property syntax.
 *
 * @see IPreferencesStorage
 */
class ComplexPreferencesField<T, K>(
    private val storage: IPreferencesStorage,
    private val key: String,
    private val defaultValue: T,
    private val typeToken: TypeToken<K>,
    private val convert: (K) -> T
) : ReadWriteProperty<Any, T> {

    companion object {
        /**
         * Gson parses into a HashMap<Int, Int>, and toMap() returns it as a read-only Map.
         */
        fun createIntMapField(
            preferences: IPreferencesStorage,
            key: String,
            defaultValue: Map<Int, Int> = mapOf()
        ): ComplexPreferencesField<Map<Int, Int>, HashMap<Int, Int>> {
            return ComplexPreferencesField(
                preferences,
                key,
                defaultValue,
                object : TypeToken<HashMap<Int, Int>>() {},
                { it.toMap() }
            )
        }

        /**
         * The state is parsed straight into the concrete MobileVipActivationState and passed
         * through unchanged.
         */
        internal fun createMobileActivationStateField(
            preferences: IPreferencesStorage,
            key: String,
            defaultValue: IMobileVipActivationState = MobileVipActivationState(
                IMobileVipActivationState.Provider.NONE, "", false
            )
        ): ComplexPreferencesField<IMobileVipActivationState, MobileVipActivationState> {
            return ComplexPreferencesField(
                preferences,
                key,
                defaultValue,
                object : TypeToken<MobileVipActivationState>() {},
                { it }
            )
        }

        fun createTestsListField(
            preferences: IPreferencesStorage,
            key: String,
            defaultValue: List<BaseOrderPaymentProvider.TestCase> = listOf()
        ): ComplexPreferencesField<List<BaseOrderPaymentProvider.TestCase>, ArrayList<BaseOrderPaymentProvider.TestCase>> {
            return ComplexPreferencesField(
                preferences,
                key,
                defaultValue,
                object : TypeToken<ArrayList<BaseOrderPaymentProvider.TestCase>>() {},
                { it.toList() }
            )
        }
    }

    private val gson = Gson()

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A missing key gives "", and blank text returns defaultValue without calling Gson. Any
        // other text goes to Gson, so malformed JSON throws here instead of falling back.
        val value = storage.getString(key, "")
        return if (value.isNullOrBlank()) defaultValue else {
            val from: K = gson.fromJson<K>(value, typeToken.type)
            convert(from)
        }
    }

    /**
     * This writes T, not K, so a read works only if Gson can parse T's JSON as K. For example, a
     * Map<Int, Int> {1=2} is written as {"1":2} and read back into a HashMap<Int, Int>.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        storage.putString(key, gson.toJson(value))
    }
}
