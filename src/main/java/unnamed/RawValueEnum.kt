package unnamed

/**
 * An enum of the GraphQL schema (ru.lorrevio.client.api.ql.type) that knows the string the server
 * sends for each of its values.
 */
interface RawValueEnum {
    fun rawValue(): String
}
