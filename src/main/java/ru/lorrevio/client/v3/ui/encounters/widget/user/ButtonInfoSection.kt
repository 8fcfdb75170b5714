/*
 * Wraps a single button layout in a frame and forwards each button click to the callback given at
 * construction.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.lorrevio.client.databinding.EncountersButtonInfoSectionBinding

/**
 * Because the callback comes before the context, no constructor matches XML inflation, so this
 * view has to be created in code.
 */
class ButtonInfoSection @JvmOverloads constructor(
        onClick: () -> Unit,
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        val binding: EncountersButtonInfoSectionBinding = EncountersButtonInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.sectionButton.setOnClickListener {
            onClick.invoke()
        }
    }
}
