package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Sign-in by phone (PhoneInputBinding): the country, the number, the terms and continue, with the verification
 * code when the screen is opened with showVerifyCode; a message given as msg shows first. Home follows. Opened with
 * verifyPhone, it links the phone to the signed-in account instead: the server sends a code, which is entered to verify.
 */
class SignInFragment @Inject constructor() : BaseFragment<SignInViewModel>() {
    private lateinit var binding: PhoneInputBinding
    private lateinit var editCode: EditText

    override fun getLayoutId() = R.layout.phone_input

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PhoneInputBinding.bind(view)
        editCode = view.findViewById(R.id.editCode)
        val model = viewModel!!
        val region = model.getRegion()
        binding.tvFlag.text = region
        binding.tvCountry.text = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)
        binding.tvLanguage.text = Locale.getDefault().displayLanguage
        val intent = requireActivity().intent
        if (intent.getBooleanExtra("showVerifyCode", false)) ViewUtils.show(editCode)
        intent.getStringExtra("msg")?.let { ViewUtils.showMessage(requireActivity(), it, true) }
        val verifyPhone = intent.getBooleanExtra("verifyPhone", false)
        binding.btnContinue.setOnClickListener { submit(model, region, verifyPhone) }
        model.codeSent.observe(viewLifecycleOwner) { if (it == true) ViewUtils.show(editCode) }
        model.phoneVerified.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (!it) {
                ViewUtils.showMessage(requireActivity(), R.string.error_verify_code, true)
                return@observe model.phoneVerified.clear()
            }
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        model.signedIn.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            startActivity(HomeActivity.newIntent(requireContext(), null))
            requireActivity().finish()
        }
    }

    private fun submit(model: SignInViewModel, region: String, verifyPhone: Boolean) {
        val phone = binding.editPhone.text.toString().trim()
        when {
            phone.isEmpty() -> ViewUtils.showMessage(requireActivity(), R.string.error_phone_empty, true)
            !binding.cbTerm.isChecked -> ViewUtils.showMessage(requireActivity(), R.string.error_terms, true)
            else -> {
                val code = if (editCode.visibility == View.VISIBLE) editCode.text.toString().trim() else null
                if (verifyPhone) model.verifyPhone(phone, region, code) else model.signIn(phone, region, code)
            }
        }
    }
}
