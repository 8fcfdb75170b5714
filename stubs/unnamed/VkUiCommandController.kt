// Stand-in for VK's VkUiCommandController (the superapp browser's commands for the open mini app, VK's
// superapp kit; no registry serves it, the files name it unnamed.VkUiCommandController): the commands by
// their kind.
package unnamed

import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

class VkUiCommandController(private val commands: Map<VkUiCommand, VkUiBaseCommand>) {
    /** The command of [kind], or null when the open mini app has none. */
    fun find(kind: VkUiCommand): VkUiBaseCommand? = commands[kind]
}
