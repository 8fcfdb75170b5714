// Stand-in for VK's ApiMethodCall (the API call description of VK's generated API code; no registry
// serves it, the files name it unnamed.ApiMethodCall): only the members this project calls.
package unnamed

interface ApiMethodCall<T> {
    fun getApiVersion(): String

    fun getParser(): ApiResponseParser<T>

    fun getMethodName(): String

    fun getParams(): Map<String, String>
}
