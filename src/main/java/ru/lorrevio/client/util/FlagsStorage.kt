package ru.lorrevio.client.util

import android.content.res.Resources
import androidx.annotation.DrawableRes
import java.util.concurrent.ConcurrentHashMap
import ru.lorrevio.client.R

/**
 * Finds country flag drawables by lower-case country code: "flag_<code>" for the current flags
 * and "flag_small_<code>" for the small ones of the phone code lists. A code with no drawable
 * gives 0. Lookups are cached; init is called once at application start.
 */
object FlagsStorage {

    private const val NEW_PREFIX = "flag_"
    private const val SMALL_PREFIX = "flag_small_"

    private var resources: Resources? = null
    private var packageName: String = ""
    private val cache = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun init(resources: Resources) {
        this.resources = resources
        // The flag drawables belong to the app's own resource package, the package of its R.
        packageName = R::class.java.`package`?.name.orEmpty()
        cache.clear()
    }

    @JvmStatic
    @DrawableRes
    fun getSmallFlagResId(code: String): Int = find(SMALL_PREFIX + code)

    @JvmStatic
    @DrawableRes
    fun getNewFlagResId(code: String): Int = find(NEW_PREFIX + code)

    private fun find(name: String): Int {
        val res = resources ?: return 0
        return cache.getOrPut(name) { res.getIdentifier(name, "drawable", packageName) }
    }
}
