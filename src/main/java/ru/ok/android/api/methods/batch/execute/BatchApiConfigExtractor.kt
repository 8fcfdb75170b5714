/*
 * Threads the config through the batch records in order, so each success updates what the next
 * record receives while failures pass it on unchanged.
 */
package ru.ok.android.api.methods.batch.execute

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.session.ApiConfigExtractor

object BatchApiConfigExtractor : ApiConfigExtractor<BatchApiResult> {

    override fun extractApiConfig(prevApiConfig: ApiConfig, data: BatchApiResult): ApiConfig {
        var prev = prevApiConfig
        data.records.forEach { record -> prev = record.extractApiConfig(prev) }
        return prev
    }


}
