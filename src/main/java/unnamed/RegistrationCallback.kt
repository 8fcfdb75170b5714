package unnamed

import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.network.api.data.IRegistration
import ru.lorrevio.client.v2.network.api.error.ApiError

/**
 * Answer of AuthorizeRepository.register(form, callback): registered, the form sent back with field
 * errors, or a failed request.
 */
interface RegistrationCallback {
    fun onRegistered(registration: IRegistration)
    fun onFormErrors(formBuilder: FormBuilder)
    fun onError(error: ApiError?)
}
