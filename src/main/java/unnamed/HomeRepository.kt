package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.repository_module.common.CacheableRepository

/**
 * The home screen's own data: the page it shows. The home screen loads nothing itself, so once a
 * page has been shown there is something to keep showing when the network goes.
 */
@Singleton
class HomeRepository @Inject constructor() : CacheableRepository {

    @Volatile
    private var currentPage = -1

    fun saveCurrentPage(page: Int) {
        currentPage = page
    }

    override suspend fun hasCache(): Boolean = currentPage != -1
}
