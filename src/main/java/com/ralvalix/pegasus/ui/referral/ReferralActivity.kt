/*
 * Routes referral entry points. Logged-in users who may still be referred see either the code
 * entry or ReferralFragment, and others go home; a link opened while logged out has its code saved
 * through QUpReferrer before the launcher takes over. enterCode prefills that saved code and
 * watches the view model's codeApplied for the server's answer.
 */
package com.ralvalix.pegasus.ui.referral

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.qupworld.lib.library.QUpReferrer
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.ReferralFragment
import unnamed.ReferralViewModel
import unnamed.ViewUtils

class ReferralActivity @Inject constructor() : AppActivity2<ReferralViewModel>() {

	@JvmField
	@Inject
	var fragmentProvider: Lazy<ReferralFragment>? = null

	/**
	 * A null offer counts as not expired, so only two expired offers block; since the second
	 * clause already requires an enabled program, the last one reduces to a referral count of
	 * zero. Example: referral offer expired, passenger offer null, referral enabled, no referrer
	 * and count 0 gives true; count 1 gives false.
	 */
	fun canShowReferral(): Boolean {
		val viewModel = this.viewModel as ReferralViewModel
		val referralOfferExpired = viewModel.getReferralOffer()?.isExpireDate == true
		val passengerOfferExpired = viewModel.getPassengerOffer()?.isExpireDate == true
		return when {

			// at least one offer still valid, referral enabled, no referrer yet and no referrals counted
			!(referralOfferExpired && passengerOfferExpired)
					&& (viewModel.isReferralEnabled() || viewModel.isPassengerReferralEnabled())
					&& !viewModel.hasReferrer()
					&& (!(viewModel.isReferralEnabled() || viewModel.isPassengerReferralEnabled()) || viewModel.getReferralCount() == 0) -> true

			else -> false
		}
	}


	override val layoutRes = R.layout.referral_act

	override val viewModelClass: Class<ReferralViewModel> = ReferralViewModel::class.java

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		if ((viewModel as ReferralViewModel).isLoggedIn()) {
			if (canShowReferral()) {
				// Only the extra's presence is checked, not its value.
				if (intent.hasExtra("isFromEditProfile")) {
					enterCode()
				} else if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
					FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
				}
			} else {
				startActivity(Intent(this@ReferralActivity, HomeActivity::class.java))
				finish()
			}
		} else {
			val link = intent?.dataString
			if (!link.isNullOrEmpty()) {
				val uri = Uri.parse(link.trim())
				if (uri.host == "referral") {
					// For a link with host referral and path /ABC12, the first segment ABC12 is
					// saved; with no segment an empty code is saved.
					val path = uri.pathSegments.firstOrNull { it != "/" }
					QUpReferrer.saveReferralCode(this, path ?: "")
				}
			}

			startActivity(Intent(applicationContext, LauncherActivity::class.java))
			finish()
		}
	}

	/**
	 * The code entry (the referral screen's offer opens it with isFromEditProfile): the code that a referral link kept is
	 * offered; once the server applies the code, the screen finishes with RESULT_OK.
	 */
	private fun enterCode() {
		val model = viewModel as ReferralViewModel
		// Given a root, inflate attaches the code layout to contentFrame and returns that root, so
		// the lookups below search inside it.
		val entry = layoutInflater.inflate(R.layout.referral_code, findViewById(R.id.contentFrame))
		val code = entry.findViewById<EditText>(R.id.edtReferralCode)
		code.setText(QUpReferrer.getReferralCode(this))
		entry.findViewById<View>(R.id.btnApplyCode).setOnClickListener { model.applyCode(code.text.toString().trim()) }
		model.codeApplied.observe(this) {
			if (it == null) return@observe
			model.codeApplied.clear()
			// A refused code is told, and another can be entered.
			if (!it) return@observe ViewUtils.showMessage(this, R.string.referral_code_invalid, true)
			setResult(RESULT_OK)
			finish()
		}
	}

	companion object {
	}
}
