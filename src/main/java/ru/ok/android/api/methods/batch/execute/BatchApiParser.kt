/*
 * Parses a batch response, which is a JSON array with one object per request, matched to the
 * request records by position. Each entry is read with its own request's ok or fail parser, and
 * the typed results are wrapped in a BatchApiResult.
 */
package ru.ok.android.api.methods.batch.execute

import java.io.IOException
import ru.ok.android.api.core.ApiInvocationException
import ru.ok.android.api.json.JsonParseException
import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.json.JsonReader

class BatchApiParser(private val requestRecords: Array<ApiRequestRecord<*>>) : JsonParser<BatchApiResult> {

    @Throws(IOException::class, JsonParseException::class)
    override fun parse(reader: JsonReader): BatchApiResult {
        val records = parseRecords(reader, requestRecords)
        return BatchApiResult(records)
    }

    companion object {

        private fun <T> parseRecord(reader: JsonReader, requestRecord: ApiRequestRecord<T>): ApiResultRecord<T> {
            reader.beginObject()
            // Only the first key of the entry is examined before endObject closes it.
            val record = when (reader.name()) {
                "ok" -> {
                    val okReader = reader.createChildReader()
                    val ok = requestRecord.request.okParser.parse(okReader)
                    ApiResultRecord.ok(requestRecord, ok)
                }
                "fail" -> {
                    // The fail parser is given the main reader, which is positioned at the fail
                    // value.
                    val fail: ApiInvocationException = requestRecord.request.failParser.parse(reader)
                    ApiResultRecord.fail(requestRecord, fail)
                }
                else -> {
                    // An unknown key has its value skipped and is recorded as a success that holds
                    // null.
                    reader.skipValue()
                    ApiResultRecord.ok(requestRecord, null)
                }
            }
            reader.endObject()
            return record
        }

        @Throws(IOException::class, JsonParseException::class)
        internal fun parseRecords(
            reader: JsonReader, requestRecords: Array<ApiRequestRecord<*>>
        ): Array<ApiResultRecord<*>> {
            val records = arrayOfNulls<ApiResultRecord<*>>(requestRecords.size)
            reader.beginArray()
            // Entries are matched by index, so results must arrive in the order of requestRecords,
            // and exactly that many are read before endArray.
            for (i in 0 until requestRecords.size) {
                records[i] = parseRecord(reader, requestRecords[i])
            }
            reader.endArray()
            // every slot is filled by the loop above
            @Suppress("UNCHECKED_CAST")
            return records as Array<ApiResultRecord<*>>
        }

    }
}
