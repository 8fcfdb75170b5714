package ru.lorrevio.client.v2.network.api.feature

import org.junit.Assert.assertEquals
import org.junit.Test

/** The ids sent in the features header and read back by find. */
class FeatureTest {

    @Test
    fun eachFeatureIsFoundByTheHexIdItIsSentWith() {
        // Two features under one id would both be sent as the same id, and find could return only one.
        Feature.values().forEach {
            assertEquals(it, Feature.find(String.format("%04X", it.id)))
        }
    }
}
