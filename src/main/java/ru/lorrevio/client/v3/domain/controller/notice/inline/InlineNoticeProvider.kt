/*
 * Exposes the shared inline notice stream for subscription only.
 */
package ru.lorrevio.client.v3.domain.controller.notice.inline

interface InlineNoticeProvider {
    val liveData: InlineNoticeLiveData
}
