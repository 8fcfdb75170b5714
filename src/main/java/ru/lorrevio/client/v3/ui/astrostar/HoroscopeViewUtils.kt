/*
 * Maps each of the twelve zodiac sign codes to a small icon, a large icon and a title resource.
 * All three are kept in one private table, so the three lookups always agree on which signs are
 * known.
 */
package ru.lorrevio.client.v3.ui.astrostar

import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.IHoroscopeSign

/**
 * Resources for a zodiac sign, looked up by its code (IHoroscopeSign.SIGN_*, the same codes the
 * profile adapters give): the small icon of the compatibility popup, the large icon of the
 * horoscope popup and the sign's title. An unknown code gives 0.
 */
object HoroscopeViewUtils {

    /**
     * The three resource ids of one sign, all ints from the generated R class.
     */
    private class SignRes(val smallIcon: Int, val largeIcon: Int, val title: Int)

    /**
     * Keyed by the sign code string. A code missing here falls back to 0 in every getter, which
     * callers must treat as no resource.
     */
    private val signs = mapOf(
        IHoroscopeSign.SIGN_ARIES to SignRes(R.drawable.ic_horoscope_aries_small, R.drawable.ic_horoscope_aries_large, R.string.horoscope_sign_aries),
        IHoroscopeSign.SIGN_TAURUS to SignRes(R.drawable.ic_horoscope_taurus_small, R.drawable.ic_horoscope_taurus_large, R.string.horoscope_sign_taurus),
        IHoroscopeSign.SIGN_GEMINI to SignRes(R.drawable.ic_horoscope_gemini_small, R.drawable.ic_horoscope_gemini_large, R.string.horoscope_sign_gemini),
        IHoroscopeSign.SIGN_CANCER to SignRes(R.drawable.ic_horoscope_cancer_small, R.drawable.ic_horoscope_cancer_large, R.string.horoscope_sign_cancer),
        IHoroscopeSign.SIGN_LEO to SignRes(R.drawable.ic_horoscope_leo_small, R.drawable.ic_horoscope_leo_large, R.string.horoscope_sign_leo),
        IHoroscopeSign.SIGN_VIRGO to SignRes(R.drawable.ic_horoscope_virgo_small, R.drawable.ic_horoscope_virgo_large, R.string.horoscope_sign_virgo),
        IHoroscopeSign.SIGN_LIBRA to SignRes(R.drawable.ic_horoscope_libra_small, R.drawable.ic_horoscope_libra_large, R.string.horoscope_sign_libra),
        IHoroscopeSign.SIGN_SCORPIO to SignRes(R.drawable.ic_horoscope_scorpio_small, R.drawable.ic_horoscope_scorpio_large, R.string.horoscope_sign_scorpio),
        IHoroscopeSign.SIGN_SAGITTARIUS to SignRes(R.drawable.ic_horoscope_sagittarius_small, R.drawable.ic_horoscope_sagittarius_large, R.string.horoscope_sign_sagittarius),
        IHoroscopeSign.SIGN_CAPRICORN to SignRes(R.drawable.ic_horoscope_capricorn_small, R.drawable.ic_horoscope_capricorn_large, R.string.horoscope_sign_capricorn),
        IHoroscopeSign.SIGN_AQUARIUS to SignRes(R.drawable.ic_horoscope_aquarius_small, R.drawable.ic_horoscope_aquarius_large, R.string.horoscope_sign_aquarius),
        IHoroscopeSign.SIGN_PISCES to SignRes(R.drawable.ic_horoscope_pisces_small, R.drawable.ic_horoscope_pisces_large, R.string.horoscope_sign_pisces),
    )

    @JvmStatic
    fun getSmallIconRes(sign: IHoroscopeSign): Int = signs[sign.code]?.smallIcon ?: 0

    /**
     * Reads the same table entry as getSmallIconRes, taking only its large icon.
     */
    @JvmStatic
    fun getLargeIconRes(sign: IHoroscopeSign): Int = signs[sign.code]?.largeIcon ?: 0

    /**
     * Unlike the icon getters, this takes the raw code, so callers holding only the code string
     * and no IHoroscopeSign can still get the title.
     */
    @JvmStatic
    fun getTitleRes(code: String): Int = signs[code]?.title ?: 0
}
