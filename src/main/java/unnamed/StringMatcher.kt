package unnamed

/**
 * Matches a known name against a name that came from the server, as CascadeField.fromName needs:
 * the two match when they are the same string.
 */
object StringMatcher {

    fun matches(expected: String, actual: String): Boolean = expected == actual
}
