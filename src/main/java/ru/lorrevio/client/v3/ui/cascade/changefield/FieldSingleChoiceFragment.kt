/*
 * Shows one cascade field as a list of variants with one ticked, and saves on every tap. The
 * arguments from createArgs give the title, art, variants and starting value. A tap stores the
 * value in both the Compose state and the value field before asking the parent CascadeFragment to
 * save, so currentFieldValue already returns the new choice when the save is requested.
 * initialFieldValue always returns the starting value from the arguments.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import javax.inject.Inject
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.profile.edit.SingleChoiceValue
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.cascade.CascadeFragment
import ru.lorrevio.client.v3.ui.cascade.compose.CascadeBaseFieldScreen
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.compose.fragment.toListVariants
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault

/**
 * Edits a single-choice cascade field. Single-choice fields have no save button: choosing a
 * variant asks the hosting [CascadeFragment] to save at once.
 */
open class FieldSingleChoiceFragment : FieldValueFragment<SingleChoiceValue>() {

    @Inject
    lateinit var scopes: Scopes

    private val fieldTitle: String? by lazy { CommonFragmentBundle.getTitle(requireArguments()) }

    private val initialValue: String? by lazy { CommonFragmentBundle.getSelectedItemValue(requireArguments()) }

    /** The chosen value, kept outside composition so currentFieldValue() can read it. */
    private var value: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset to the arguments on every fragment creation, including a restore.
        value = initialValue
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewDefault {
            val art = remember { CommonFragmentBundle.getDatingFieldArt(requireArguments()) }
            val variants = remember { CommonFragmentBundle.getSimpleVariants(requireArguments()).orEmpty() }
            // Seeded from value, so a rebuilt view shows the last tap rather than the argument.
            var selected by remember { mutableStateOf(value) }
            // A null choice becomes an empty list, so no row is checked.
            val items = variants.toListVariants(listOfNotNull(selected))

            CascadeBaseFieldScreen(art = art, title = fieldTitle) {
                items(items.size) { index ->
                    val item = items[index]
                    // Tapping the ticked row sets the same value again, and a variant whose value
                    // is null clears the choice. If the parent is not a CascadeFragment, the
                    // choice is stored but no save is requested.
                    ListItemCheck(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.name,
                        size = ComponentSize.MEDIUM,
                        enabled = item.enabled,
                        roundBottom = item.prevChecked,
                        checked = item.checked,
                        roundTop = item.nextChecked,
                        isNew = item.isNew,
                        onClick = {
                            selected = item.value
                            value = item.value
                            (parentFragment as? CascadeFragment)?.requestFieldValueSave()
                        },
                    )
                }
                item(content = ComposableSingletonsFieldSingleChoiceFragmentKt.bottomSpacerItem)
            }
        }
    }

    /**
     * Holds null when the arguments carry no selected value.
     */
    override fun initialFieldValue(): SingleChoiceValue = SingleChoiceValue(initialValue)

    override fun currentFieldValue(): SingleChoiceValue = SingleChoiceValue(value)

    companion object {

        // Unlike the multiple choice arguments, this writes no empty flag and no limit: a single
        // value or null is the whole choice.
        fun createArgs(
            fieldType: CascadeField,
            variants: List<Variant>,
            value: String?,
            title: String,
            art: DatingFieldArt,
        ) = Bundle().apply {
            CommonFragmentBundle.setCascadeField(this, fieldType)
            CommonFragmentBundle.setSimpleVariants(this, ArrayList(variants))
            CommonFragmentBundle.setSelectedItemValue(this, value)
            CommonFragmentBundle.setTitle(this, title)
            CommonFragmentBundle.setDatingFieldArt(this, art)
        }
    }
}
