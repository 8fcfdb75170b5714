package ru.lorrevio.client.model.api;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <b>HoroscopeSign</b> Знак гороскопа
 */
public interface IHoroscopeSign {

    String SIGN_ARIES = "aries";
    String SIGN_TAURUS = "taurus";
    String SIGN_GEMINI = "gemini";
    String SIGN_CANCER = "cancer";
    String SIGN_LEO = "leo";
    String SIGN_VIRGO = "virgo";
    String SIGN_LIBRA = "libra";
    String SIGN_SCORPIO = "scorpio";
    String SIGN_SAGITTARIUS = "sagittarius";
    /**
     * The value is spelled "carpicorn", not "capricorn". Codes are compared as strings, so
     * changing this breaks matching with data using this spelling.
     */
    String SIGN_CAPRICORN = "carpicorn";
    String SIGN_AQUARIUS = "aquarius";
    String SIGN_PISCES = "pisces";

    /**
     * Внутренний код знака гороскопа.
     *
     * Возможные значения:
     * <ul>
     *     <li>aries</li>
     *     <li>taurus</li>
     *     <li>gemini</li>
     *     <li>cancer</li>
     *     <li>leo</li>
     *     <li>virgo</li>
     *     <li>libra</li>
     *     <li>scorpio</li>
     *     <li>sagittarius</li>
     *     <li>carpicorn <b>(читай ошибку и как следует исправь на Capricorn!)</b></li>
     *     <li>aquarius</li>
     *     <li>pisces</li>
     * </ul>
     * @return Код знака зодиака.
     */
    @HoroscopeSignCode
    String getCode();

    /**
     * Локализованное название.
     *
     * @return Локализованное название знака гороскопа.
     */
    String getName();

    /**
     * Source-only annotation that lint uses to limit getCode to these twelve constants.
     */
    @StringDef({
            SIGN_ARIES,
            SIGN_TAURUS,
            SIGN_GEMINI,
            SIGN_CANCER,
            SIGN_LEO,
            SIGN_VIRGO,
            SIGN_LIBRA,
            SIGN_SCORPIO,
            SIGN_SAGITTARIUS,
            SIGN_CAPRICORN,
            SIGN_AQUARIUS,
            SIGN_PISCES
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface HoroscopeSignCode { }

}
