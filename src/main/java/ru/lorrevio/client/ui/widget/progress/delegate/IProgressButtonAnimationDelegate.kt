/*
 * Extends the progress animation contract with hide, which removes the view from a container.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.view.ViewGroup

interface IProgressButtonAnimationDelegate : IProgressAnimationDelegate {
    fun hide(container: ViewGroup)
}
