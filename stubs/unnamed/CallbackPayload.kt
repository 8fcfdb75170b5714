// Stand-in for VK's CallbackPayload (the argument of a superapp browser callback; no registry serves
// it, the files name it unnamed.CallbackPayload): the type only, as the project reads none of it.
package unnamed

class CallbackPayload
