/*
 * Declares a Gson TypeToken subclass that captures Int as a runtime Type for deserialization.
 */
package edna.chatcenter.ui.visual.fragments

import com.google.gson.reflect.TypeToken

class ConfigureUserTypingSubscriptionIntTypeToken : TypeToken<Int>()
