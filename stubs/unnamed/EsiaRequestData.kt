// Stand-in for what VK's servers give to start a sign-in with ESIA (Gosuslugi; a sign-in service, no
// registry serves it): the fields its URI is built from.
package unnamed

data class EsiaRequestData(
    val action: String,
    val esiaBaseUri: String,
    val esiaOid: String,
    val clientId: String
)
