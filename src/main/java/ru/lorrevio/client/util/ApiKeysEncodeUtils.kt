/*
 * Single-character append helpers: each returns its input with one character added on the end. The
 * character comes from codeToString, which turns a numeric char code into a one-character string.
 * The digit, lowercase and punctuation helpers write their codes in hexadecimal, and the uppercase
 * helpers write them in decimal. getEmpty supplies the shared starting value that ApiKeys chains
 * these calls from.
 */
package ru.lorrevio.client.util

internal object ApiKeysEncodeUtils {

    /**
     * Concatenation creates a new String and leaves the argument unchanged. The parameter is
     * non-null, so a Kotlin caller cannot pass null.
     */
    fun appendLowerM(str: String): String {
        return str + codeToString(0x6D)
    }

    fun appendLowerO(str: String): String {
        return str + codeToString(0x6F)
    }

    fun appendLowerC(str: String): String {
        return str + codeToString(0x63)
    }

    fun appendLowerS(str: String): String {
        return str + codeToString(0x73)
    }

    fun appendDot(str: String): String {
        return str + codeToString(0x2E)
    }

    fun appendLowerE(str: String): String {
        return str + codeToString(0x65)
    }

    fun appendLowerU(str: String): String {
        return str + codeToString(0x75)
    }

    fun appendLowerL(str: String): String {
        return str + codeToString(0x6C)
    }

    fun appendLowerN(str: String): String {
        return str + codeToString(0x6E)
    }

    fun appendMinus(str: String): String {
        return str + codeToString(0x2D)
    }

    fun appendDigit5(str: String): String {
        return str + codeToString(0x35)
    }

    fun appendDigit8(str: String): String {
        return str + codeToString(0x38)
    }

    fun appendDigit4(str: String): String {
        return str + codeToString(0x34)
    }

    fun appendDigit2(str: String): String {
        return str + codeToString(0x32)
    }

    fun appendLowerH(str: String): String {
        return str + codeToString(0x68)
    }

    fun appendLowerK(str: String): String {
        return str + codeToString(0x6B)
    }

    fun appendLowerI(str: String): String {
        return str + codeToString(0x69)
    }

    fun appendDigit6(str: String): String {
        return str + codeToString(0x36)
    }

    fun appendLowerP(str: String): String {
        return str + codeToString(0x70)
    }

    fun appendLowerJ(str: String): String {
        return str + codeToString(0x6A)
    }

    fun appendLowerD(str: String): String {
        return str + codeToString(0x64)
    }

    fun appendDigit3(str: String): String {
        return str + codeToString(0x33)
    }

    fun appendLowerF(str: String): String {
        return str + codeToString(0x66)
    }

    fun appendLowerG(str: String): String {
        return str + codeToString(0x67)
    }

    fun appendLowerR(str: String): String {
        return str + codeToString(0x72)
    }

    fun appendDigit7(str: String): String {
        return str + codeToString(0x37)
    }

    fun appendDigit9(str: String): String {
        return str + codeToString(0x39)
    }

    fun appendDigit0(str: String): String {
        return str + codeToString(0x30)
    }

    fun appendDigit1(str: String): String {
        return str + codeToString(0x31)
    }

    fun appendLowerT(str: String): String {
        return str + codeToString(0x74)
    }

    fun appendLowerA(str: String): String {
        return str + codeToString(0x61)
    }

    /**
     * Int.toChar keeps only the low 16 bits of the code as a UTF-16 code unit, so a value above
     * 0xFFFF wraps. Every code used in this object is below 0x80.
     */
    fun codeToString(code: Int): String {
        return code.toChar().toString()
    }

    /**
     * Returns the same EMPTY instance on every call. Appending to it never changes it, because
     * Strings are immutable.
     */
    fun getEmpty(): String {
        return EMPTY
    }

    /**
     * The uppercase helpers use decimal literals. Only the written base differs from the hex
     * helpers: for example, decimal 65 and 0x41 are the same Int and give the same character.
     */
    fun appendUpperI(str: String): String {
        return str + codeToString(73)
    }

    fun appendUpperG(str: String): String {
        return str + codeToString(71)
    }

    fun appendUpperJ(str: String): String {
        return str + codeToString(74)
    }

    fun appendUpperM(str: String): String {
        return str + codeToString(77)
    }

    fun appendUpperA(str: String): String {
        return str + codeToString(65)
    }

    fun appendUpperB(str: String): String {
        return str + codeToString(66)
    }

    fun appendUpperD(str: String): String {
        return str + codeToString(68)
    }

    fun appendUpperC(str: String): String {
        return str + codeToString(67)
    }

    fun appendUpperH(str: String): String {
        return str + codeToString(72)
    }

    fun appendUpperK(str: String): String {
        return str + codeToString(75)
    }

    fun appendUpperP(str: String): String {
        return str + codeToString(80)
    }

    @JvmField
    val EMPTY = String()
}
