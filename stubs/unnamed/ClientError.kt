// Stand-in for VK's ClientError (an error a superapp browser bridge reports to a mini app; no registry
// serves it, the files name it unnamed.ClientError): the type only, as the project reads none of it.
package unnamed

class ClientError
