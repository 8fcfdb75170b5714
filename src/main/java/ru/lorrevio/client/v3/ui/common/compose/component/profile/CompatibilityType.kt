package ru.lorrevio.client.v3.ui.common.compose.component.profile

/**
 * Band of a compatibility score (see ProfileCardMapper.addCompatibility): XS 0..29 and out of
 * range, S 30..49, M 50..79, L 80..100.
 */
enum class CompatibilityType {
    XS,
    S,
    M,
    L,
}
