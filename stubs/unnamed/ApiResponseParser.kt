// Stand-in for VK's ApiResponseParser (turns an API response into a result; no registry serves it, the
// files name it unnamed.ApiResponseParser): the type only, as the project calls none of its members.
package unnamed

interface ApiResponseParser<T>
