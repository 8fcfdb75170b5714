/*
 * Shows the fragment's progress bar only while its error view is hidden.
 */
package edna.chatcenter.ui.visual.controllers

fun showProgressIfErrorHidden(controller: ChatController) {
    if (controller.fragment?.get()?.isErrorViewNotVisible == true) {
        controller.fragment?.get()?.showProgressBar()
    }
}
