/*
 * Lists seven name validation failures as plain constants without messages or fields.
 */
package ru.lorrevio.client.v3.ui.onboarding

enum class NameError {
    TOO_SHORT,
    TOO_LONG,
    TOO_SHORT_WORDS,
    TOO_MANY_WORDS,
    HAS_MIXED_LOCALE_CHARACTERS,
    HAS_FORBIDDEN_CHARACTERS,
    IS_FORBIDDEN,
    ;
}
