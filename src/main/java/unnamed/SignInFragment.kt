/*
 * Collects a phone number, its region and an optional code, then hands them to SignInViewModel and
 * reacts to the results the model posts to its observable values. The choice between signIn and
 * verifyPhone is read once from the activity's intent. The region field is set by showRegion,
 * which also refreshes the flag and calling-code labels, and submit later reads that field.
 * onViewCreated therefore calls showRegion before any button can be pressed. The country and
 * language choices both go through pick, which shows an item dialog and returns the index tapped.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.term.TermActivity
import java.util.Locale
import javax.inject.Inject
import kotlin.Unit

/**
 * Sign-in by phone (PhoneInputBinding): the country and the language (each picked from a list), the number, the
 * terms (their text opens them) and continue, with the verification
 * code when the screen is opened with showVerifyCode; a message given as msg shows first. Home follows. Opened with
 * verifyPhone, it links the phone to the signed-in account instead: the server sends a code, which is entered to verify.
 */
class SignInFragment @Inject constructor() : BaseFragment<SignInViewModel>() {
    private lateinit var binding: PhoneInputBinding
    private lateinit var editCode: EditText
    /**
     * Set only by showRegion; reading it before the first showRegion call would throw, which is
     * why onViewCreated calls showRegion first.
     */
    private lateinit var region: String

    override fun getLayoutId() = R.layout.phone_input

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PhoneInputBinding.bind(view)
        editCode = view.findViewById(R.id.editCode)
        // Throws if the base class has not supplied a view model by this point.
        val model = viewModel!!
        showRegion(model.getRegion())
        binding.tvFlag.setOnClickListener { pickCountry() }
        binding.tvCountry.setOnClickListener { pickCountry() }
        binding.tvLanguage.text = Locale.getDefault().displayLanguage
        binding.tvLanguage.setOnClickListener {
            // Every ISO language code becomes a Locale, sorted by its name in the default locale,
            // so the index the dialog returns points back into this same list.
            val languages = Locale.getISOLanguages().map { Locale(it) }.sortedBy { it.displayLanguage }
            pick(languages.map { it.displayLanguage }) {
                // The two-letter language code is kept, not the display name.
                model.setLanguage(languages[it].language)
                binding.tvLanguage.text = languages[it].displayLanguage
            }
        }
        binding.tvTerm.setOnClickListener { startActivity(Intent(requireContext(), TermActivity::class.java)) }
        val intent = requireActivity().intent
        // Without this extra, the code field appears only once codeSent turns true.
        if (intent.getBooleanExtra("showVerifyCode", false)) ViewUtils.show(editCode)
        intent.getStringExtra("msg")?.let { ViewUtils.showMessage(requireActivity(), it, true) }
        val verifyPhone = intent.getBooleanExtra("verifyPhone", false)
        binding.btnContinue.setOnClickListener { submit(model, verifyPhone) }
        // A null value counts as not sent.
        model.codeSent.observe(viewLifecycleOwner) { if (it == true) ViewUtils.show(editCode) }
        model.phoneVerified.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A refused code shows an error and clears the value, leaving the screen open for
            // another attempt.
            if (!it) {
                ViewUtils.showMessage(requireActivity(), R.string.error_verify_code, true)
                return@observe model.phoneVerified.clear()
            }
            // RESULT_OK tells the opening activity that the phone was linked.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        model.signedIn.observe(viewLifecycleOwner) {
            // Only a true value moves on to the home screen.
            if (it != true) return@observe
            startActivity(HomeActivity.newIntent(requireContext(), null))
            requireActivity().finish()
        }
    }

    private fun showRegion(region: String) {
        this.region = region
        binding.tvFlag.text = region
        // libphonenumber maps the region to its calling code, for example "US" gives "+1".
        binding.tvCountry.text = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)
    }

    /** The countries of the card form's list; the one picked gives the phone's region and calling code. */
    private fun pickCountry() {
        // Only the first part of the returned pair is used, as the country list.
        val countries = AppForegroundUtils.getCountries(requireContext()).first
        pick(countries.map { "${it.mName} (${it.mCountryCodeStr})" }) { picked ->
            val country = countries[picked]
            // Several regions can share one calling code (1 covers US, CA and others), so the one
            // whose US-English country name equals mName is taken. first throws if none matches.
            showRegion(PhoneNumberUtil.getInstance().getRegionCodesForCountryCode(country.mCountryCode)
                .first { Locale("", it).getDisplayCountry(Locale.US) == country.mName })
        }
    }

    private fun pick(items: List<String>, picked: (Int) -> Unit) {
        // The which index follows the order of items, so callers can index the list they built
        // items from.
        AlertDialog.Builder(requireContext()).setItems(items.toTypedArray()) { _, which -> picked(which) }.show()
    }

    private fun submit(model: SignInViewModel, verifyPhone: Boolean) {
        val phone = binding.editPhone.text.toString().trim()
        // The empty phone is checked before the terms box, so only one message shows, and a
        // request is sent only when both checks pass.
        when {
            phone.isEmpty() -> ViewUtils.showMessage(requireActivity(), R.string.error_phone_empty, true)
            !binding.cbTerm.isChecked -> ViewUtils.showMessage(requireActivity(), R.string.error_terms, true)
            else -> {
                // A hidden code field sends null, which asks the server for a code rather than
                // checking one.
                val code = if (editCode.visibility == View.VISIBLE) editCode.text.toString().trim() else null
                if (verifyPhone) model.verifyPhone(phone, region, code) else model.signIn(phone, region, code)
            }
        }
    }
}
