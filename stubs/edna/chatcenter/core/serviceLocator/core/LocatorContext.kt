// Stand-in for the missing part of the edna chat center SDK: the process-wide locator and the
// context that loads modules into it.
package edna.chatcenter.core.serviceLocator.core

class LocatorContext {
    /** Builds one module from each block and adds it to the shared [locator]. */
    fun modules(vararg blocks: (LocatorModule) -> Unit) {
        blocks.forEach { block -> locator.addModule(LocatorModule().apply { block(this) }) }
    }

    companion object {
        val locator: Locator = Locator()
    }
}
