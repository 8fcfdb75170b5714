/*
 * Shows an editing screen for one shared contact, whose value is entered either through a phone
 * input widget or as a plain username in a text field. Once the view exists, the fragment asks the
 * view model to load the contact named by its bundle argument and then reacts to what the view
 * model publishes. Phone prefixes build the country-code dictionary. The loading state switches
 * between content and overlay. The loaded contact decides which input is shown, and a successful
 * update closes the screen. The save button sends the visible input back as ADD or EDIT. Every
 * observer writes into the binding, so it must be inflated before observation starts.
 */
package ru.lorrevio.client.v3.ui.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.databinding.FragmentV3SharedContactBinding
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.formbuilder.model.options.FieldOptions
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory
import ru.lorrevio.client.v2.formbuilder.view.component.UniversalFormBuilderUiFactory
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget
import ru.lorrevio.client.v2.formbuilder.view.component.widget.phone.PhoneInputWidget
import ru.lorrevio.client.v2.view.addAfterTextChangedListener
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.sharing.model.SharedContactsViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.sharing.SharedContactFragment.BundleOptions.argSharedContactType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import java.util.LinkedList
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class SharedContactFragment : MvpFragment() {

    override fun releaseResources() = Unit

    override fun attachPresenter() = Unit

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var sharedContactsResources: SharedContactResources

    /**
     * Created on first access, which happens inside observeViewModel during onViewCreated.
     */
    private val viewModel: SharedContactsViewModel by lazy {
        extractViewModel(SharedContactsViewModel::class.java, false)
    }

    /**
     * One field model is shared by the phone widget and save(). The prefixes observer fills its
     * code dictionary, and save() reads the entered phone from it.
     */
    private val phoneInputField = PhoneInputField()

    private lateinit var binding: FragmentV3SharedContactBinding

    private lateinit var formBuilderUiFactory: IFormBuilderUiFactory

    private fun observeViewModel() {
        with(viewModel) {
            // The load request is made before the observers are registered, and those observers
            // handle whatever the view model publishes for it.
            arguments?.let { args ->
                args.argSharedContactType?.let { loadContact(it) }
            }

            phonePrefixes.observe(asLifecycle()) { prefixes ->
                when {
                    // Null or empty prefix data is ignored, so the phone widget keeps whatever
                    // dictionary it already had.
                    prefixes == null -> return@observe
                    prefixes.isEmpty() -> return@observe
                }

                // Every country of every prefix group is flattened into one ordered list. If
                // several countries are marked selected, the last one becomes the default. If none
                // is, defaultCode stays null.
                val codes = LinkedList<PhoneInputField.CodesDictionary.Code>()
                var defaultCode: PhoneInputField.CodesDictionary.Code? = null

                prefixes.phonePrefixes.forEach { prefixInfo ->
                    prefixInfo.countries.forEach { country ->
                        PhoneInputField.CodesDictionary.Code().apply {
                            name = country.name
                            prefix = country.prefix.toString()
                            // Uppercased without regard to the device's locale, so "in" becomes "IN".
                            value = country.countryCode.uppercase()
                            codes += this

                            if (country.isSelected) {
                                defaultCode = this
                            }
                        }
                    }
                }

                phoneInputField.setDictionary(PhoneInputField.CodesDictionary(codes))
                phoneInputField.setSelectedCode(defaultCode)

                // The valid-state listener is set before init, so the send button follows the
                // widget's validity. Each new prefixes emission sets the listener again and
                // re-initialises the widget.
                with(binding.userPhoneEditText) {
                    setOnValueChangedListener(object: FormBuilderFieldWidget.OnInputValueUpdatedListener<PhoneInputWidget> {
                        override fun onValueChanged(widget: PhoneInputWidget) = Unit
                        override fun onValueValidStateChanged(widget: PhoneInputWidget, isValidNow: Boolean) {
                            binding.updateAndSendButton.isEnabled = isValidNow
                        }
                    })

                    init(
                        formBuilderUiFactory,
                        phoneInputField,
                        FieldOptions.Builder().build()
                    )
                }
            }

            loadingState.observe(asLifecycle()) { loadingState ->
                showLoadingState(loadingState)
            }

            sharedContact.observe(asLifecycle()) { contact ->
                bindContact(contact)
            }

            updateSuccess.observe(asLifecycle()) { isSaved ->
                if (isSaved != true) return@observe
                hideKeyboard()
                navigateBack()
            }
        }
    }

    private fun hideKeyboard() = MambaUiUtils.hideSoftKeyboard(context, binding.userNameEditText.windowToken)

    private fun save() {
        // Does nothing until a contact has been loaded.
        val contact = viewModel.sharedContact.value ?: return

        // Phone and messenger types send the phone widget's value, while all other types send the
        // typed username text.
        val value = when {
            contact.type.isMessengerOrPhone() -> {
                phoneInputField.getPhoneValue()
            }
            else -> {
                binding.userNameEditText.text
            }
        }
        val action = when {

            // A contact whose stored value is null or "" is sent with ADD, and one holding any
            // text is sent with EDIT.
            contact.value.isNullOrEmpty() -> SharedContact.Action.ADD
            else -> SharedContact.Action.EDIT
        }

        viewModel.sendContact(contact.type, value.toString(), action)
    }

    private fun bindContact(contact: SharedContact?) {
        // Null contacts are ignored. The title and icon are only set when SharedContactResources
        // has a mapping for the type.
        if (contact == null) return
        hideKeyboard()

        sharedContactsResources.getName(contact.type)?.let {
            binding.toolbar.sharedContactInfo.contactTitle.setText(getString(it))
        }

        sharedContactsResources.getIcon(contact.type)?.let {
            binding.toolbar.sharedContactInfo.contactIcon.setImageResource(it)
        }

        when {
            contact.type.isMessengerOrPhone() -> {
                binding.userNameEditText.setGone()
                binding.userPhoneEditText.show()

                // Starts enabled for phone-like types. The widget's valid-state listener from the
                // prefixes observer may disable it afterwards.
                binding.updateAndSendButton.isEnabled = true

                with(binding.userPhoneEditText) {
                    requestNumberInputKeyboard()
                }
            }
            else -> {
                binding.userNameEditText.show()

                // A new listener is added on every bind. The button then tracks whether the
                // current text is a valid username for this contact type.
                binding.userNameEditText.addAfterTextChangedListener { text ->
                    binding.updateAndSendButton.isEnabled = contact.type.isValidUsername(text)
                }

                binding.userPhoneEditText.setGone()

                // Runs after the listener above has been registered.
                binding.userNameEditText.setText(contact.value)
                with(binding.userNameEditText) {
                    requestFocus()
                }
            }
        }
    }

    private fun showLoadingState(state: LoadingState) {
        when (state) {
            // LOADING hides the content behind the overlay, and SUCCESS reverses this.
            LoadingState.LOADING -> {
                binding.contentContainer.setGone()
                binding.loadingOverlay.show()
            }
            LoadingState.SUCCESS -> {
                binding.contentContainer.show()
                binding.loadingOverlay.setGone()
            }
            // ERROR shows a network notice and leaves the screen.
            LoadingState.ERROR -> {
                noticeInteractor.showNetworkErrorLight(requireActivity())
                navigateBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before onViewCreated because the prefixes observer passes this factory into the
        // phone widget's init.
        formBuilderUiFactory = UniversalFormBuilderUiFactory(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views, the observers and onResume all use this field, so none of them may run before
        // this assignment.
        binding = FragmentV3SharedContactBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requests the number keyboard on every resume, whichever input is currently visible.
        binding.userPhoneEditText.requestNumberInputKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)
        // Called after the binding exists, because the observers write into its views.
        observeViewModel()

        binding.updateAndSendButton.setOnClickListener {
            save()
        }

        binding.cancelButton.setOnClickListener {
            hideKeyboard()
            navigateBack()
        }
    }

    /**
     * Bundle args
     */
    object BundleOptions {
        /**
         * Stores the contact type as a Parcelable entry in a Bundle. The argSharedContactType
         * extension reads and writes that entry through this delegate.
         */
        private val sharedContactTypeDelegate = BundleExtra.Parcelable<SharedContact.Type>()

        var Bundle.argSharedContactType: SharedContact.Type? by sharedContactTypeDelegate
    }

    companion object {
        /**
         * The simple class name, which can be used as a fragment tag.
         */
        val TAG: String = SharedContactFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(sharedContactType: SharedContact.Type) = SharedContactFragment().apply {
            arguments = Bundle().apply {
                argSharedContactType = sharedContactType
            }
        }
    }
}
