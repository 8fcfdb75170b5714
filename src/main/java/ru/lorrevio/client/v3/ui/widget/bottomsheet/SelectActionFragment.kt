/*
 * Shows a list of actions in a dialog window, positions that window next to the widget it was
 * opened from, and passes back the item the user picks. The options come from a shared view-model,
 * which restores them from the fragment arguments in onViewCreated. The adapter is then built from
 * those options, and the window is placed after that. A tap on an item sends the result under
 * REQUEST_KEY and closes the dialog. Every dismissal then emits noDataEvents on the view-model.
 * The binding exists only between onCreateView and onDestroyView.
 */
package ru.lorrevio.client.v3.ui.widget.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.setFragmentResult
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentSelectActionBinding
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogItem
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment

class SelectActionFragment : MvpFragment() {

    companion object {
        const val REQUEST_KEY = "SelectActionFragmentREQUEST_KEY"
    }


    /**
     * Используемые связанные данные
     *
     * @property resultData Результат диалогового окно с кнопками действий
     */
    object BundleResult {

        var Bundle.resultData: ActionDialogItem? by BundleExtra.Parcelable()
    }


    // Вторым аргументом view-model не удаляется из хранилища при уничтожении фрагмента
    val viewModel by lazy {
        extractViewModel(
            ActionDialogViewModel::class.java,
            false
        )
    }

    override fun releaseResources() = Unit

    override fun attachPresenter() = Unit

    private var binding: FragmentSelectActionBinding? = null

    private var anchorBounds: Rect? = null
    private var windowBounds: Rect? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A window feature has to be requested before any content is added to the window, so this
        // call stays ahead of returning the inflated view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setDimAmount(0.3F)
        dialog?.window?.setWindowAnimations(R.style.SelectActionDialogAnimation)
        binding = FragmentSelectActionBinding.inflate(inflater, container, false)
        // Clipping to the outline makes the content follow the shape of the root's background, so
        // children do not draw past its corners.
        binding?.root?.clipToOutline = true
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the one that sendResult triggers. After a
        // selection, listeners therefore get both the fragment result and this event.
        viewModel.noDataEvents.emitEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.restoreOptions(arguments)
        setupAdapter()
        applyWindowPosition(view)
    }

    /**
     * Устанавливает результат и закрывает диалоговое окно
     *
     * @param item Выбранный объект
     */
    fun sendResult(item: ActionDialogItem) {
        // The item is written through the BundleResult extension property, so a listener for
        // REQUEST_KEY must read it back the same way.
        setFragmentResult(REQUEST_KEY, Bundle().apply { with(BundleResult) { resultData = item } })
        dialog?.dismiss()
    }

    fun setupAdapter() {
        // With no options or no view, no adapter is set and the list stays empty.
        val options = viewModel.options ?: return
        val binding = binding ?: return

        binding.actionsList.adapter = SelectActionDialogAdapter(
            requireContext(),
            options.items,
            object : SelectActionDialogAdapter.SelectActionListener {
                override fun onActionSelected(item: ActionDialogItem) {
                    sendResult(item)
                }
            }
        )
    }

    /**
     * Определяет позицию окна по виджету источнику, с которого вызвали данное окно.
     */
    private fun applyWindowPosition(view: View) {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val anchorBounds = anchorBounds ?: return
        val windowBounds = windowBounds ?: return

        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.select_action_fragment_padding)

        // The view has not been laid out yet, so measuring with UNSPECIFIED specs gives its
        // natural height for the calculations below.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // Средина окна по высоте
        val windowCenterY = (view.measuredHeight - anchorBounds.height()) / 2

        // Отступ окна сверху
        val windowTopY = anchorBounds.top - windowBounds.top - windowCenterY

        // Нижняя граница отступа окна
        val maxWindowTopY = windowBounds.bottom - padding - view.measuredHeight

        // Задаём ограничения
        val ly = minOf(maxWindowTopY, maxOf(windowTopY, windowBounds.top + padding))

        // Top-left gravity makes x and y offsets from the window's top-left corner, so the dialog
        // sits padding pixels from the left edge.
        window.setGravity(Gravity.TOP or Gravity.LEFT)
        val params = window.attributes
        params.x = padding
        params.y = ly
        window.attributes = params
    }
}
