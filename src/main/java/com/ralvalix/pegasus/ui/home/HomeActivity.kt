package com.ralvalix.pegasus.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseViewModel
import com.ralvalix.pegasus.data.source.RealtimeEvents
import com.ralvalix.pegasus.ui.rating.RatingActivity
import com.squareup.otto.Subscribe
import javax.inject.Inject
import unnamed.AppForegroundUtils
import unnamed.BannerAds
import unnamed.PopUpModel
import unnamed.ViewUtils

/**
 * The screen after sign-in: a button for each of the app's own screens that the manifest registers, tagged with
 * its tab name. A "tab" extra (newIntent) opens that screen. The fleet's home banner ads show over it (BannerAds), a
 * trip still to rate opens its rating where the fleet reminds (RatingActivity.remindToRate), and operator pop-ups show.
 */
class HomeActivity : AppActivity2<BaseViewModel>() {
    companion object {
        private val MENUS = arrayOf(
            Triple("Ride", R.string.home_ride, "transport.TransportActivity"),
            Triple("Delivery", R.string.home_delivery, "delivery.DeliveryActivity"),
            Triple("Intercity", R.string.home_intercity, "intercity.IntercityActivity"),
            Triple("Activity", R.string.home_bookings, "home.singlemenu.MyBookActivity"),
            Triple("History", R.string.home_history, "book.history.HistoryActivityActivity"),
            Triple("Inbox", R.string.home_inbox, "home.singlemenu.MenuInboxActivity"),
            Triple("Wallet", R.string.home_payment, "home.singlemenu.MenuPaymentActivity"),
            Triple("Outstanding", R.string.outstanding_title, "payment_pending.PaymentPendingActivity"),
            Triple("Profile", R.string.home_profile, "profile.ProfileActivity"),
            Triple("Promo", R.string.home_promo, "promo.PromoActivity"),
            Triple("Points", R.string.home_points, "point.PointActivity"),
            Triple("Referral", R.string.home_referral, "referral.ReferralActivity"),
            Triple("ReferralHistory", R.string.referral_history, "refer.history.ReferralHistoryActivity"),
            Triple("Places", R.string.home_places, "places.PlacesActivity"),
            Triple("Emergency", R.string.home_emergency, "emergency.EmergencyActivity"),
            Triple("Events", R.string.home_events, "events.EventsActivity"),
            Triple("Corporate", R.string.home_corporate, "corporate.CorporateActivity"),
            Triple("About", R.string.home_about, "about.AboutActivity"),
        )

        fun newIntent(context: Context, tab: String?): Intent = Intent(context, HomeActivity::class.java).putExtra("tab", tab)
    }

    @Inject
    lateinit var realtimeEvents: RealtimeEvents

    override val layoutRes: Int
        get() = R.layout.home_act

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menu = findViewById<LinearLayout>(R.id.homeMenu)
        for ((tab, label, screen) in MENUS) {
            val target = Intent().setClassName(this, "com.ralvalix.pegasus.ui.$screen")
            if (packageManager.resolveActivity(target, 0) == null) continue
            // Outstanding payments only when the fleet takes them.
            if (tab == "Outstanding" && !viewModel!!.repository().isOutstandingEnabled) continue
            menu.addView(Button(this).apply {
                setText(label)
                this.tag = tab
                setOnClickListener { startActivity(target) }
            })
        }
        BannerAds.showHomeBanners(this, viewModel!!)
        RatingActivity.remindToRate(this, viewModel!!)
        // Signed in: the booking events come through the realtime channel from here on.
        realtimeEvents.start()
        // The reservations' pick-up reminders go into the calendar (BookingEventHandler), which takes these.
        val calendar = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        if (calendar.any { !AppForegroundUtils.hasPermission(this, it) }) ActivityCompat.requestPermissions(this, calendar, 0)
        if (savedInstanceState == null) openTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openTab(intent)
    }

    /** An operator's pop-up (NotificationHelper.notifyPopUp): posted in the foreground, else its notification's extra. */
    @Subscribe
    fun onPopUp(popUp: PopUpModel) = ViewUtils.showMessage(this, popUp.message.orEmpty(), true)

    private fun openTab(intent: Intent?) {
        (intent?.getSerializableExtra("PopUpModel") as? PopUpModel)?.let { onPopUp(it) }
        val tab = intent?.getStringExtra("tab") ?: return
        findViewById<View>(R.id.homeMenu).findViewWithTag<View>(tab)?.performClick()
    }
}
