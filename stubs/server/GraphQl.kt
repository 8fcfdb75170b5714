// Stands in for the app's server (see stubs/server/README.md): a small GraphQL reader and executor for the
// operation documents the app's Apollo classes send to /graphql/, run against the server's in-memory state.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** One selection of a selection set: a field (with alias and arguments), an inline fragment or a fragment spread. */
sealed class Selection {
    class Field(val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Selection>) : Selection() {
        val key: String get() = alias ?: name
    }
    class Inline(val typeCondition: String?, val selections: List<Selection>) : Selection()
    class Spread(val fragmentName: String) : Selection()
}

/** A variable reference inside an argument value, resolved at execution time. */
class VariableRef(val name: String)

class Fragment(val typeCondition: String, val selections: List<Selection>)

class Operation(val type: String, val name: String?, val selections: List<Selection>)

class Document(val operations: List<Operation>, val fragments: Map<String, Fragment>)

/** Reads the GraphQL query language (operations, fragments, fields, aliases, arguments, directives are skipped). */
class GraphQlParser(private val src: String) {
    private var pos = 0

    fun parseDocument(): Document {
        val ops = mutableListOf<Operation>()
        val fragments = mutableMapOf<String, Fragment>()
        skipIgnored()
        while (pos < src.length) {
            if (peek() == '{') {
                ops += Operation("query", null, parseSelectionSet())
            } else {
                val keyword = name()
                if (keyword == "fragment") {
                    val fragmentName = name()
                    expectName("on")
                    val type = name()
                    skipDirectives()
                    fragments[fragmentName] = Fragment(type, parseSelectionSet())
                } else {
                    var opName: String? = null
                    if (peek().isNameStart()) opName = name()
                    // Variable definitions are skipped whole, so their default values are never
                    // used: a variable the request leaves out resolves to null in resolveValue,
                    // while GraphQL would use the declared default.
                    if (peek() == '(') skipBalanced('(', ')')
                    skipDirectives()
                    ops += Operation(keyword, opName, parseSelectionSet())
                }
            }
            skipIgnored()
        }
        return Document(ops, fragments)
    }

    private fun parseSelectionSet(): List<Selection> {
        expect('{')
        val result = mutableListOf<Selection>()
        while (peek() != '}') {
            if (src.startsWith("...", pos)) {
                pos += 3
                skipIgnored()
                if (src.startsWith("on", pos) && !src[pos + 2].isNamePart()) {
                    name()
                    val type = name()
                    skipDirectives()
                    result += Selection.Inline(type, parseSelectionSet())
                } else if (peek() == '{' || peek() == '@') {
                    skipDirectives()
                    result += Selection.Inline(null, parseSelectionSet())
                } else {
                    result += Selection.Spread(name())
                    skipDirectives()
                }
            } else {
                var alias: String? = null
                var fieldName = name()
                if (peek() == ':') {
                    pos++
                    alias = fieldName
                    fieldName = name()
                }
                val args = if (peek() == '(') parseArguments() else emptyMap()
                skipDirectives()
                val sub = if (peek() == '{') parseSelectionSet() else emptyList()
                result += Selection.Field(alias, fieldName, args, sub)
            }
        }
        expect('}')
        return result
    }

    private fun parseArguments(): Map<String, Any?> {
        expect('(')
        val args = mutableMapOf<String, Any?>()
        while (peek() != ')') {
            val argName = name()
            expect(':')
            args[argName] = parseValue()
        }
        expect(')')
        return args
    }

    private fun parseValue(): Any? {
        val c = peek()
        return when {
            c == '$' -> { pos++; VariableRef(name()) }
            c == '"' -> parseString()
            c == '[' -> {
                pos++
                val list = mutableListOf<Any?>()
                while (peek() != ']') list += parseValue()
                expect(']')
                list
            }
            c == '{' -> {
                pos++
                val map = mutableMapOf<String, Any?>()
                while (peek() != '}') {
                    val key = name()
                    expect(':')
                    map[key] = parseValue()
                }
                expect('}')
                map
            }
            c == '-' || c.isDigit() -> {
                val start = pos
                pos++
                while (pos < src.length && (src[pos].isDigit() || src[pos] in ".eE+-")) pos++
                val text = src.substring(start, pos)
                skipIgnored()
                if (text.any { it in ".eE" }) text.toDouble() else text.toLong()
            }
            else -> when (val word = name()) {
                "true" -> true
                "false" -> false
                "null" -> null
                else -> word // enum value
            }
        }
    }

    private fun parseString(): String {
        expect('"')
        val sb = StringBuilder()
        while (src[pos] != '"') {
            if (src[pos] == '\\') {
                pos++
                when (val e = src[pos]) {
                    'n' -> sb.append('\n')
                    't' -> sb.append('\t')
                    'u' -> { sb.append(src.substring(pos + 1, pos + 5).toInt(16).toChar()); pos += 4 }
                    else -> sb.append(e)
                }
            } else {
                sb.append(src[pos])
            }
            pos++
        }
        pos++
        skipIgnored()
        return sb.toString()
    }

    private fun skipDirectives() {
        while (peek() == '@') {
            pos++
            name()
            if (peek() == '(') skipBalanced('(', ')')
        }
    }

    private fun skipBalanced(open: Char, close: Char) {
        var depth = 0
        do {
            when (src[pos]) {
                open -> depth++
                close -> depth--
                '"' -> { parseString(); continue }
            }
            pos++
        } while (depth > 0)
        skipIgnored()
    }

    private fun name(): String {
        skipIgnored()
        val start = pos
        while (pos < src.length && src[pos].isNamePart()) pos++
        if (start == pos) throw IllegalArgumentException("Name expected at $pos in document")
        val result = src.substring(start, pos)
        skipIgnored()
        return result
    }

    private fun expectName(word: String) {
        val n = name()
        if (n != word) throw IllegalArgumentException("'$word' expected, found '$n'")
    }

    private fun expect(c: Char) {
        skipIgnored()
        if (pos >= src.length || src[pos] != c) throw IllegalArgumentException("'$c' expected at $pos in document")
        pos++
        skipIgnored()
    }

    private fun peek(): Char {
        skipIgnored()
        return if (pos < src.length) src[pos] else '\u0000'
    }

    private fun skipIgnored() {
        while (pos < src.length) {
            val c = src[pos]
            if (c.isWhitespace() || c == ',') {
                pos++
            } else if (c == '#') {
                while (pos < src.length && src[pos] != '\n') pos++
            } else {
                break
            }
        }
    }

    private fun Char.isNameStart() = this == '_' || isLetter()
    private fun Char.isNamePart() = this == '_' || isLetterOrDigit()
}

/**
 * An object of the server's graph: answers its GraphQL type name and the value of a field for given
 * arguments. Values are null, String, Number, Boolean, List<*> or another GqlObject.
 */
interface GqlObject {
    val typeName: String
    fun field(name: String, args: Map<String, Any?>): Any?

    /** True for its own type and for the interfaces and unions it belongs to. */
    fun isOf(type: String): Boolean = type == typeName
}

/** A graph object backed by a map of field name to value or to a resolver taking the arguments. */
class MapObject(
    override val typeName: String,
    private val fields: Map<String, Any?>,
    private val supertypes: Set<String> = emptySet()
) : GqlObject {
    override fun isOf(type: String): Boolean = type == typeName || type in supertypes

    override fun field(name: String, args: Map<String, Any?>): Any? {
        val v = fields[name]
        @Suppress("UNCHECKED_CAST")
        return if (v is Function1<*, *>) (v as (Map<String, Any?>) -> Any?)(args) else v
    }
}

/** Thrown by a resolver to answer the operation with a GraphQL error carrying an API v6 error code. */
class GqlError(val code: String, message: String) : RuntimeException(message)

/** Runs one operation of a document against a root object and writes the "data" JSON the selections ask for. */
class GraphQlExecutor(private val document: Document, private val variables: JsonObject?) {

    fun execute(operationName: String?, root: GqlObject): JsonObject {
        // An operation name that matches no operation falls back to the first operation, and so
        // does a missing name in a document with several operations; GraphQL answers both cases
        // with an error.
        val op = document.operations.firstOrNull { operationName == null || it.name == operationName }
            ?: document.operations.first()
        return selectObject(root, op.selections)
    }

    private fun selectObject(obj: GqlObject, selections: List<Selection>): JsonObject {
        val out = JsonObject()
        collect(obj, selections, out)
        return out
    }

    private fun collect(obj: GqlObject, selections: List<Selection>, out: JsonObject) {
        for (s in selections) {
            when (s) {
                is Selection.Field -> {
                    val value = if (s.name == "__typename") obj.typeName else obj.field(s.name, resolveArgs(s.args))
                    val json = toJson(value, s.selections)
                    val existing = out.get(s.key)
                    // Two selections with the same key are merged one level deep only. Given a { b
                    // { x } } a { b { y } }, the second b replaces the first and the answer holds
                    // only y, while GraphQL merges nested selections all the way down. Lists are
                    // replaced and never merged.
                    if (existing is JsonObject && json is JsonObject) {
                        json.entrySet().forEach { (k, v) -> existing.add(k, v) }
                    } else {
                        out.add(s.key, json)
                    }
                }
                is Selection.Inline -> if (s.typeCondition == null || matches(obj, s.typeCondition)) collect(obj, s.selections, out)
                is Selection.Spread -> {
                    val fragment = document.fragments[s.fragmentName]
                        ?: throw IllegalArgumentException("Unknown fragment ${s.fragmentName}")
                    if (matches(obj, fragment.typeCondition)) collect(obj, fragment.selections, out)
                }
            }
        }
    }

    private fun matches(obj: GqlObject, type: String): Boolean = obj.isOf(type)

    private fun toJson(value: Any?, selections: List<Selection>): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is GqlObject -> selectObject(value, selections)
        is List<*> -> JsonArray().also { arr -> value.forEach { arr.add(toJson(it, selections)) } }
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Enum<*> -> JsonPrimitive(value.name)
        else -> JsonPrimitive(value.toString())
    }

    private fun resolveArgs(args: Map<String, Any?>): Map<String, Any?> = args.mapValues { (_, v) -> resolveValue(v) }

    private fun resolveValue(v: Any?): Any? = when (v) {
        is VariableRef -> variables?.get(v.name)?.let { fromJson(it) }
        is List<*> -> v.map { resolveValue(it) }
        is Map<*, *> -> v.mapValues { (_, x) -> resolveValue(x) }
        else -> v
    }

    private fun fromJson(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonPrimitive -> e.asJsonPrimitive.let { p ->
            when {
                p.isBoolean -> p.asBoolean
                p.isNumber -> p.asNumber.let { n -> if (n.toString().contains('.')) n.toDouble() else n.toLong() }
                else -> p.asString
            }
        }
        e.isJsonArray -> e.asJsonArray.map { fromJson(it) }
        else -> e.asJsonObject.entrySet().associate { (k, x) -> k to fromJson(x) }
    }
}
