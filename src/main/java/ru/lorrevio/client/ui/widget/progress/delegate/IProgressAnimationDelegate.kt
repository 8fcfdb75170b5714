/*
 * Contract for a progress animation: show places its view in a container, and start and stop run
 * it.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.view.ViewGroup

interface IProgressAnimationDelegate {

    fun stop()

    fun start()

    fun show(container: ViewGroup)
}
