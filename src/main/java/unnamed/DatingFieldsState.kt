package unnamed

import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingFieldType

/**
 * The rows of the account's dating-field list: one per field, then the share row, which has no
 * field. The view types are the ones DatingFieldsAdapter creates holders for.
 */
class DatingFieldsState(val fields: List<DatingField>) {

    fun size(): Int = fields.size + 1

    fun getField(position: Int): DatingField? = fields.getOrNull(position)

    fun getViewType(position: Int): Int = when (getField(position)?.type) {
        null -> 6
        DatingFieldType.NAME -> 3
        DatingFieldType.ABOUT_ME -> 4
        DatingFieldType.INTERESTS -> 5
        else -> 0
    }

    fun withItems(newItems: List<DatingField>): DatingFieldsState = DatingFieldsState(newItems)
}

fun emptyFieldList(): List<DatingField> = emptyList()
