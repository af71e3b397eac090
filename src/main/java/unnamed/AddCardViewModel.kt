/*
 * Backs a card-adding screen. It exposes observable values for card requests, a country picker and
 * a two-step flow, and passes persistence and network work to the repository from BaseViewModel.
 * Most request methods show loading, run the call through launchRequest on viewModelScope, hide
 * loading in the success callback and publish the result, and call showError on failure. Attaching
 * loads countries unless a country is already selected. The full list then feeds filtering, and
 * selecting a country moves step to 2.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralvalix.pegasus.BaseViewModel
import com.qupworld.plush.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddCardViewModel @Inject constructor() :
    BaseViewModel() {

    val currentUser
        get() = repository().renderer

    val userEmail
        get() = repository().localTag

    // Observable
    val creditResponse = ObservableValue<CreditResponse>()
    val unionStatus = ObservableValue<Int>()
    val errorMessage = ObservableValue<String>()
    val clientSecret = ObservableValue<String>()
    val countries = ObservableValue<List<Country>>()
    val selectedCountry = ObservableValue<Country>()
    val paymentToken
        get() = repository().localTitle
    val step = ObservableValue<Int>()

    val creditPaymentMethod
        get() = repository().getVehicleType("credit")

    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private val countryList = ArrayList<Country>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        loadCountriesIfNeeded(context)
    }

    fun isCreditCardValid(creditCard: PaymentMethod): Boolean {
        return repository().isCreditCardValid(creditCard)
    }

    fun checkUnion(map: HashMap<String, Any>) {
        showLoading()

        viewModelScope.launchRequest({ repository().checkUnionpayCard(map) }, { res ->
            run {
                hideLoading()

                // Both conditions must hold. A returnCode of 200 with response false still gives
                // 0, as does any non-200 code.
                if (res.returnCode == 200 && res.response) {
                    unionStatus.value = 1
                } else {
                    unionStatus.value = 0
                }
            }
        }, onError = {
            showError()
            unionStatus.value = 0
        })
    }

    fun createCreditToken(queries: JSONObject) {
        showLoading()

        viewModelScope.launchRequest({ repository().createCreditCard(queries) }, { res ->
            run {
                hideLoading()
                // Published with postValue here, while updateCreditToken assigns value. Both feed
                // the same creditResponse observers.
                creditResponse.postValue(res)
            }
        }, onError = {
            showError()
        })
    }

    fun saveCreditCard(creditCard: PaymentMethod) {
        repository().saveCreditCard(creditCard, null)
    }

    fun updateEmail(email: String) {
        // With no current user, nothing changes and no update is sent.
        currentUser?.let {
            it.email = email
            repository().updateUserInfo(it)
        }
    }

    fun loadClientSecret(affiliate: Boolean) {
        showLoading()

        val paramMap = HashMap<String, Any>()
        // The type key is always present. Only its value depends on the affiliate flag.
        paramMap["type"] = if (affiliate) "affiliate" else ""

        viewModelScope.launchRequest({ repository().getClientSecret(paramMap) }, { res ->
            run {
                hideLoading()
                // Becomes null when the response has no body.
                clientSecret.value = res.response?.clientSecret
            }
        }, onError = {
            showError()
        })
    }

    fun loadCountries(context: Context) {
        // Countries are read on Dispatchers.IO, and the list and selection are applied on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            val data = AppForegroundUtils.getCountries(context)
            val countries = data.first
            val prioCountries = data.second

            withContext(Dispatchers.Main) {
                // countryList keeps every country so that filterCountries always filters the full
                // set, even when countries holds a filtered subset.
                countryList.clear()
                countryList.addAll(countries)
                this@AddCardViewModel.countries.value = countries

                // An existing selection is kept. A default is derived only when none is set: the
                // device region is mapped to its calling code, which keys prioCountries.
                var currentCountry = selectedCountry.value
                if (currentCountry == null) {
                    val iso = AppForegroundUtils.getRegionCode(context)
                    val countryCode = phoneNumberUtil.getCountryCodeForRegion(iso)
                    val codeCountries = prioCountries[countryCode]

                    // A region without a priority country leaves the selection empty
                    currentCountry = if (codeCountries != null) {
                        // Takes the first country in that code's group with mPriority 0. If no
                        // such country exists, the selection stays null.
                        codeCountries.firstOrNull { country -> country.mPriority == 0 }
                    } else {
                        // A region whose code is absent from prioCountries falls back to a country
                        // built from resource values.
                        Country(context.getString(R.string.country_line), context.resources.getInteger(R.integer.country_num))
                    }
                }

                selectedCountry.value = currentCountry
            }
        }
    }

    fun loadCountriesIfNeeded(context: Context) {
        // Skips reloading once a country is selected. A direct call to loadCountries still
        // reloads.
        if (selectedCountry.value != null) return

        loadCountries(context)
    }

    fun selectCountry(country: Country) {
        selectedCountry.value = country
        // Choosing a country also advances the flow to step 2.
        moveToStepTwo()
    }

    fun filterCountries(newText: String) {
        // Matching ignores case under Locale.US and checks the name or the code string. For
        // example, "ca" keeps any country whose name contains it. Empty text keeps every country.
        val filteredList = countryList.filter { country ->
            country.mName!!.lowercase(Locale.US).contains(newText.lowercase(Locale.US)) ||
            country.mCountryCodeStr!!.lowercase(Locale.US).contains(newText.lowercase(Locale.US))
        }

        countries.value = filteredList
    }

    fun moveToStepTwo() {
        step.value = 2
    }

    fun moveToStepOne() {
        step.value = 1
    }

    fun updateCreditToken(queries: JSONObject) {
        showLoading()

        viewModelScope.launchRequest({ repository().updateCreditToken(queries) }, { res ->
            run {
                hideLoading()
                creditResponse.value = res
            }
        }, onError = {
            showError()
        })
    }

    fun callSocketSetDefaultCard(queries: JSONObject) {
        // No loading indicator, success handler or error handler is supplied here.
        viewModelScope.launchRequest({ repository().setDefaultCard(queries) })
    }
}
