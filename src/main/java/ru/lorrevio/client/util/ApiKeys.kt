/*
 * Builds three fixed key strings at runtime by chaining ApiKeysEncodeUtils helpers. Each helper
 * takes the string built so far and returns a new one with one more character. Every build call
 * starts again from getEmpty and runs its whole chain, so results do not depend on earlier calls
 * and nothing is cached. The order of the calls is the order of the characters: swapping, adding
 * or dropping a line changes the key.
 */
package ru.lorrevio.client.util

/**
 * Keys are assembled character by character, starting from an empty string.
 */
object ApiKeys {

    /**
     * Runs 72 append steps, so the result has 72 characters. It mixes the digit, lowercase, minus
     * and dot helpers.
     */
    fun buildFirstKey(): String {
        // Each step reassigns str because the helpers return a new String instead of changing
        // their argument. A call whose result is not assigned would add nothing.
        var str = ApiKeysEncodeUtils.getEmpty()
        str = ApiKeysEncodeUtils.appendDigit9(str)
        str = ApiKeysEncodeUtils.appendDigit5(str)
        str = ApiKeysEncodeUtils.appendDigit9(str)
        str = ApiKeysEncodeUtils.appendDigit8(str)
        str = ApiKeysEncodeUtils.appendDigit9(str)
        str = ApiKeysEncodeUtils.appendDigit0(str)
        str = ApiKeysEncodeUtils.appendDigit8(str)
        str = ApiKeysEncodeUtils.appendDigit2(str)
        str = ApiKeysEncodeUtils.appendDigit3(str)
        str = ApiKeysEncodeUtils.appendDigit2(str)
        str = ApiKeysEncodeUtils.appendDigit1(str)
        str = ApiKeysEncodeUtils.appendDigit8(str)
        // Punctuation goes through the same append path as letters and digits. The minus and dot
        // helpers differ only in the character code they pass.
        str = ApiKeysEncodeUtils.appendMinus(str)
        str = ApiKeysEncodeUtils.appendLowerK(str)
        str = ApiKeysEncodeUtils.appendLowerH(str)
        str = ApiKeysEncodeUtils.appendLowerE(str)
        str = ApiKeysEncodeUtils.appendDigit5(str)
        str = ApiKeysEncodeUtils.appendDigit8(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendLowerI(str)
        str = ApiKeysEncodeUtils.appendDigit6(str)
        str = ApiKeysEncodeUtils.appendLowerP(str)
        str = ApiKeysEncodeUtils.appendLowerU(str)
        str = ApiKeysEncodeUtils.appendDigit2(str)
        str = ApiKeysEncodeUtils.appendLowerJ(str)
        str = ApiKeysEncodeUtils.appendLowerM(str)
        str = ApiKeysEncodeUtils.appendLowerD(str)
        str = ApiKeysEncodeUtils.appendDigit4(str)
        str = ApiKeysEncodeUtils.appendDigit3(str)
        str = ApiKeysEncodeUtils.appendLowerU(str)
        str = ApiKeysEncodeUtils.appendDigit3(str)
        str = ApiKeysEncodeUtils.appendDigit5(str)
        str = ApiKeysEncodeUtils.appendLowerF(str)
        str = ApiKeysEncodeUtils.appendLowerG(str)
        str = ApiKeysEncodeUtils.appendLowerM(str)
        str = ApiKeysEncodeUtils.appendDigit6(str)
        str = ApiKeysEncodeUtils.appendDigit5(str)
        str = ApiKeysEncodeUtils.appendLowerR(str)
        str = ApiKeysEncodeUtils.appendDigit7(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendDigit4(str)
        str = ApiKeysEncodeUtils.appendDigit8(str)
        str = ApiKeysEncodeUtils.appendLowerG(str)
        str = ApiKeysEncodeUtils.appendLowerK(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendDot(str)
        str = ApiKeysEncodeUtils.appendLowerA(str)
        str = ApiKeysEncodeUtils.appendLowerP(str)
        str = ApiKeysEncodeUtils.appendLowerP(str)
        str = ApiKeysEncodeUtils.appendLowerS(str)
        str = ApiKeysEncodeUtils.appendDot(str)
        str = ApiKeysEncodeUtils.appendLowerG(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendLowerG(str)
        str = ApiKeysEncodeUtils.appendLowerL(str)
        str = ApiKeysEncodeUtils.appendLowerE(str)
        str = ApiKeysEncodeUtils.appendLowerU(str)
        str = ApiKeysEncodeUtils.appendLowerS(str)
        str = ApiKeysEncodeUtils.appendLowerE(str)
        str = ApiKeysEncodeUtils.appendLowerR(str)
        str = ApiKeysEncodeUtils.appendLowerC(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendLowerN(str)
        str = ApiKeysEncodeUtils.appendLowerT(str)
        str = ApiKeysEncodeUtils.appendLowerE(str)
        str = ApiKeysEncodeUtils.appendLowerN(str)
        str = ApiKeysEncodeUtils.appendLowerT(str)
        str = ApiKeysEncodeUtils.appendDot(str)
        str = ApiKeysEncodeUtils.appendLowerC(str)
        str = ApiKeysEncodeUtils.appendLowerO(str)
        str = ApiKeysEncodeUtils.appendLowerM(str)
        // The returned value is the concatenation of every appended character in call order. After
        // n steps its length is n.
        return str
    }

    /**
     * Runs 17 append steps using only the uppercase helpers, so the result is 17 characters long.
     */
    fun buildSecondKey(): String {
        var str = ApiKeysEncodeUtils.getEmpty()
        str = ApiKeysEncodeUtils.appendUpperC(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperP(str)
        str = ApiKeysEncodeUtils.appendUpperH(str)
        str = ApiKeysEncodeUtils.appendUpperM(str)
        str = ApiKeysEncodeUtils.appendUpperJ(str)
        str = ApiKeysEncodeUtils.appendUpperI(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        // Each call returns a fresh String built from scratch. Callers that compare keys should
        // use equals, not reference identity.
        return str
    }

    /**
     * Also runs 17 uppercase-only append steps. It shares its leading helper with buildSecondKey
     * but follows a different sequence after that.
     */
    fun buildThirdKey(): String {
        var str = ApiKeysEncodeUtils.getEmpty()
        str = ApiKeysEncodeUtils.appendUpperC(str)
        str = ApiKeysEncodeUtils.appendUpperI(str)
        str = ApiKeysEncodeUtils.appendUpperG(str)
        str = ApiKeysEncodeUtils.appendUpperD(str)
        str = ApiKeysEncodeUtils.appendUpperD(str)
        str = ApiKeysEncodeUtils.appendUpperD(str)
        str = ApiKeysEncodeUtils.appendUpperK(str)
        str = ApiKeysEncodeUtils.appendUpperG(str)
        str = ApiKeysEncodeUtils.appendUpperD(str)
        str = ApiKeysEncodeUtils.appendUpperI(str)
        str = ApiKeysEncodeUtils.appendUpperH(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        str = ApiKeysEncodeUtils.appendUpperB(str)
        str = ApiKeysEncodeUtils.appendUpperA(str)
        return str
    }
}
