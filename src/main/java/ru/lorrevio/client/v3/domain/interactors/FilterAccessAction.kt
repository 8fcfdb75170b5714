/*
 * Closed set of four singleton actions, compared by identity and matched exhaustively in when
 * expressions.
 */
package ru.lorrevio.client.v3.domain.interactors

internal sealed class FilterAccessAction {

    data object None : FilterAccessAction()

    data object OpenVipShowcase : FilterAccessAction()

    data object OpenPhotoBeggar : FilterAccessAction()

    data object NoticeShown : FilterAccessAction()
}
