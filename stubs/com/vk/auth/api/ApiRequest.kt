// Stand-in for the API request of VK's sign-in kit (VK's auth kit, a sign-in service; no registry serves
// it): only the result that its callbacks read.
package com.vk.auth.api

class ApiRequest {

    /** A request's outcome: its [error] when it failed, and the [text] to show. */
    class Result(val error: Any?, val text: String)
}
