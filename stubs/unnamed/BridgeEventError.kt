// Stand-in for VK's BridgeEventError (the error answer of a superapp browser bridge event; no registry
// serves it, the files name it unnamed.BridgeEventError): the error a mini app receives.
package unnamed

open class BridgeEventError(val clientError: ClientError)
