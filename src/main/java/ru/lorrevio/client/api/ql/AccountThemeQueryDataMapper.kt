/*
 * Turns a response reader into AccountThemeQuery.Data by delegating to Data.fromReader.
 */
package ru.lorrevio.client.api.ql

import unnamed.bx7
import unnamed.fx7

class AccountThemeQueryDataMapper : bx7<AccountThemeQuery.Data> {
    override fun a(responseReader: fx7): AccountThemeQuery.Data {
        return AccountThemeQuery.Data.fromReader(responseReader)
    }
}
