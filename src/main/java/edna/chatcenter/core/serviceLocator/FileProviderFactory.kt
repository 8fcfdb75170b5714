package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.utils.FileProvider

/**
 * Фабрика для создания экземпляра класса [FileProvider].
 */
internal object FileProviderFactory : () -> FileProvider {

    /**
     * Has no dependencies; each call creates a new instance.
     */
    override fun invoke(): FileProvider {
        return FileProvider()
    }
}
