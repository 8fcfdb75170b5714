package unnamed

import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.network.api.error.ApiError

/**
 * Answer of AuthorizeRepository.loadForm: the registration form, or the error that kept it from loading.
 */
interface FormCallback {
    fun onSuccess(formBuilder: FormBuilder?)
    fun onError(error: ApiError?)
}
