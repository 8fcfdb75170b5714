/*
 * Turns the push component's current settings into a style and resolves the title resource to text
 * through the component's context.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.pushes

import edna.chatcenter.ui.R

internal class PushesViewSelector(
    private val pushesComponent: PushesComponent
) {

    private val style: PushesChatStyle
        get() = PushesChatStyle(
            pushesComponent.context.getString(pushesComponent.pushesDefaultTitle ?: R.string.ecc_push_title),
            pushesComponent.pushBackgroundColor,
            pushesComponent.textColor,
            pushesComponent.icon
        )

    /**
     * Both keys yield the same style, rebuilt from the component on each call.
     */
    fun get(key: PushesStyleEnum): PushesChatStyle = when (key) {
        PushesStyleEnum.SMALL -> this.style
        PushesStyleEnum.BIG -> this.style
    }

}
