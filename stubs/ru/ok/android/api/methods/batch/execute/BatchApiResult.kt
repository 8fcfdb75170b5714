// Stand-in for ru.ok.android.api.methods.batch.execute.BatchApiResult of OK's api-core library (no
// registry serves it): the results of a batch, in request order.
package ru.ok.android.api.methods.batch.execute

class BatchApiResult(val records: Array<ApiResultRecord<*>>)
