/*
 * Supplies the response mapper returned by the mutation's a(), handing all reading to Data.invoke.
 */
package ru.lorrevio.client.api.ql

import unnamed.bx7
import unnamed.fx7

// Reads the mutation response into ResetAccountThemeMutation.Data.
class DataMapper : bx7<ResetAccountThemeMutation.Data> {

    override fun a(responseReader: fx7): ResetAccountThemeMutation.Data {
        return ResetAccountThemeMutation.Data.invoke(responseReader)
    }
}
