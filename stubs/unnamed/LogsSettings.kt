// Stand-in for VK's LogsSettings (the log settings of VK's superapp kit; no registry serves it, the files
// name it unnamed.LogsSettings): only the members called.
package unnamed

object LogsSettings {

    /** The settings the host gave, once given. */
    @Volatile
    var config: Config? = null
        private set

    fun setConfig(config: Config?) {
        this.config = config
    }

    /** The kit's log settings. */
    class Config
}
