package unnamed

import ru.lorrevio.client.v2.formbuilder.model.options.FieldOptions
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel
import ru.lorrevio.client.v3.ui.verification.VerificationViewModel

/**
 * The phone step of the password restore flow, as its presenter sees it: it shares the flow's
 * model and shows the phone field once the country prefixes are known.
 */
interface RestorePasswordPhoneView : IMvpLifecycleView {
    val viewModel: RestorePasswordViewModel

    fun onPhoneFieldReady(phoneInputField: PhoneInputField, options: FieldOptions?)

    fun getVerificationViewModel(): VerificationViewModel
}
