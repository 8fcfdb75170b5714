package edna.chatcenter.ui.visual.controllers

/** Shows or hides the welcome screen depending on whether the controller needs it. */
internal fun ChatController.showWelcomeScreenAfterLoad() {
    // A null or collected fragment makes this a no-op.
    fragment?.get()?.showWelcomeScreen(isNeedToShowWelcome())
}
