/*
 * Lets the user tick several variants of one cascade field, up to a limit, and exposes the choice
 * to FieldValueFragment. The title, art, variants, starting values, empty flag and limit all come
 * from the arguments Bundle that createArgs writes through CommonFragmentBundle. Each tap updates
 * a Compose state, copies it into values, and calls sendResult with whether the selection may be
 * saved. initialFieldValue and currentFieldValue wrap the starting list and the current list in
 * MultipleChoiceValue.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.profile.edit.MultipleChoiceValue
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.cascade.compose.CascadeBaseFieldScreen
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.compose.fragment.toListVariants
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheckbox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault

/**
 * Edits a multiple choice cascade field. The hosting screen saves through its own button; an
 * empty selection is reported as not savable unless the field may be empty.
 */
open class FieldMultiChoiceFragment : FieldValueFragment<MultipleChoiceValue>() {

    private val fieldTitle: String? by lazy { CommonFragmentBundle.getTitle(requireArguments()) }

    private val initialValues: List<String> by lazy { CommonFragmentBundle.getSelectedValues(requireArguments()).orEmpty() }

    /**
     * A Bundle without the flag counts as allowed to be empty.
     */
    private val canBeEmpty: Boolean by lazy { CommonFragmentBundle.getCanBeEmpty(requireArguments()) ?: true }

    /**
     * Only checked when adding a value. With a limit of 0 or less nothing can be added, though
     * ticked values can still be removed.
     */
    private val maxChooseCount: Int by lazy { CommonFragmentBundle.getMaxChooseCount(requireArguments()) }

    /** The chosen values, kept outside composition so currentFieldValue() can read them. */
    private var values: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of the fragment, including a restore, so the selection always
        // starts again from the arguments.
        values = initialValues
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewDefault {
            val art = remember { CommonFragmentBundle.getDatingFieldArt(requireArguments()) }
            val variants = remember { CommonFragmentBundle.getSimpleVariants(requireArguments()).orEmpty() }
            // Seeded from values rather than initialValues, so a view rebuilt while the same
            // fragment lives keeps the user's ticks.
            var selected by remember { mutableStateOf(values) }
            // Rebuilt on each recomposition from the current selection, which sets every item's
            // checked flag.
            val items = variants.toListVariants(selected)

            CascadeBaseFieldScreen(art = art, title = fieldTitle) {
                items(items.size) { index ->
                    val item = items[index]
                    // A row whose variant has a null value ignores taps, because the click returns
                    // before it touches the selection.
                    ListItemCheckbox(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.name,
                        size = ComponentSize.MEDIUM,
                        enabled = item.enabled,
                        roundBottom = item.prevChecked,
                        checked = item.checked,
                        roundTop = item.nextChecked,
                        onClick = {
                            val value = item.value ?: return@ListItemCheckbox
                            // A new value is added only below the limit; a checked one can always
                            // be removed.
                            selected = when {
                                // Example with maxChooseCount 2 and selected [a, b]: tapping b
                                // gives [a]; tapping c instead leaves [a, b], since 2 is not below
                                // 2; tapping c after b was removed gives [a, c].
                                value in selected -> selected - value
                                selected.size < maxChooseCount -> selected + value
                                else -> selected
                            }
                            values = selected
                            sendResult(canBeEmpty || selected.isNotEmpty())
                        },
                    )
                }
                item(content = ComposableSingletonsFieldMultiChoiceFragmentKt.bottomSpacerItem)
            }
        }
    }

    /**
     * Built from the arguments, not from values, so it stays the starting point however the user
     * edits.
     */
    override fun initialFieldValue(): MultipleChoiceValue = MultipleChoiceValue(initialValues)

    override fun currentFieldValue(): MultipleChoiceValue = MultipleChoiceValue(values)

    companion object {

        // Writes every key this fragment reads. The field type is written too, although this class
        // never reads it.
        fun createArgs(
            fieldType: CascadeField,
            variants: List<Variant>,
            values: List<String>,
            title: String,
            art: DatingFieldArt,
            canBeEmpty: Boolean,
            maxChooseCount: Int
        ) = Bundle().apply {
            CommonFragmentBundle.setCascadeField(this, fieldType)
            CommonFragmentBundle.setSimpleVariants(this, ArrayList(variants))
            CommonFragmentBundle.setSelectedValues(this, ArrayList(values))
            CommonFragmentBundle.setTitle(this, title)
            CommonFragmentBundle.setDatingFieldArt(this, art)
            CommonFragmentBundle.setCanBeEmpty(this, canBeEmpty)
            CommonFragmentBundle.setMaxChooseCount(this, maxChooseCount)
        }
    }
}
