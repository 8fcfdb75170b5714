/*
 * A Gson TypeToken for String, subclassed so that the type argument survives erasure.
 */
package edna.chatcenter.core.main

import com.google.gson.reflect.TypeToken

class AuthorizeStringToken : TypeToken<String>()
