package unnamed

/**
 * Something that wraps a function and hands it out, so two wrappers of one function can be
 * matched (an observer made from a lambda, for example).
 */
interface FunctionHolder {
    fun getFunction(): Function<*>
}
