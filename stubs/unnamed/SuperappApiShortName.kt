// Stand-in for the short name VK's superapp kit gives its API (no registry serves it; the files import
// unnamed.superappApi): SuperAppApi.superappApi.
package unnamed

val superappApi: SuperappServerApi
    get() = SuperAppApi.superappApi
