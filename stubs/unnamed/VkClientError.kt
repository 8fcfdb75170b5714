// Stand-in for VK's VkClientError (a client error sent to a mini app, VK's superapp kit; no registry
// serves it, the files name it unnamed.VkClientError): its type, request id and data.
package unnamed

class VkClientError(val errorType: String, val requestId: String?, val errorData: Any)
