package ru.lorrevio.client.v3.ui.common.compose.component

/**
 * Layout of a profile name (see NameProfile): NORMAL1 on one line, NORMAL2 on up to two, both in
 * the heading style; MINI on one line in the smaller body style.
 */
enum class NameProfileStyle {
    NORMAL1,
    NORMAL2,
    MINI,
}
