// Stand-in for the missing part of the edna chat center SDK: log levels passed to the app's log
// interceptor.
package edna.chatcenter.core.logger

enum class ChatLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FLUSH
}
