package com.ralvalix.pegasus

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.qupworld.lib.library.LifecycleTracker
import com.qupworld.plush.R
import com.squareup.otto.Bus
import dagger.android.AndroidInjection
import javax.inject.Inject
import javax.inject.Provider
import unnamed.BaseFragment
import unnamed.ViewUtils

/**
 * The base of every screen. A subclass names its layout ([layoutRes], or a binding from [createBinding]) and its
 * view model class ([viewModelClass]). onCreate injects the activity through its AndroidInjector, shows the
 * layout, gets the view model from the activity's ViewModelStore (Dagger makes it the first time), shows its
 * loading and errors, and keeps the activity registered on the Otto bus until onDestroy, so @Subscribe fires.
 */
abstract class AppActivity2<T : BaseViewModel> : AppCompatActivity() {
    companion object {
        // State shared by the screens: booking times and choices (reset at sign-in), when banners last showed.
        @JvmField var startTime = 0L
        @JvmField var endTime = 0L
        @JvmField var selectedIndex = -1
        @JvmField var selectedPosition = -1
        @JvmField var selectedType = -1
        @JvmField var selectedOption = -1
        @JvmField var homeBannerTime = 0L
        @JvmField var otherBannerTime = 0L

        fun setStartTime(time: Long) { startTime = time }
        fun setEndTime(time: Long) { endTime = time }
        fun setSelectedIndex(index: Int) { selectedIndex = index }
        fun setSelectedPosition(position: Int) { selectedPosition = position }
        fun setSelectedType(type: Int) { selectedType = type }
        fun setSelectedOption(option: Int) { selectedOption = option }
        fun setHomeBannerTime(time: Long) { homeBannerTime = time }
        fun setOtherBannerTime(time: Long) { otherBannerTime = time }
    }

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var activityTracker: LifecycleTracker

    @Inject
    lateinit var viewModelProvider: Provider<T>

    var viewModel: T? = null
        private set

    val presenter: T?
        get() = viewModel

    /** Why the screen was opened; NotificationHelper keeps a payment screen pending while it is 3. */
    var requestType = 0

    abstract val layoutRes: Int

    abstract val viewModelClass: Class<T>

    /** A binding whose root is the content; null shows [layoutRes]. */
    open fun createBinding(inflater: LayoutInflater): ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = createBinding(layoutInflater)
        if (binding != null) setContentView(binding.root) else setContentView(layoutRes)
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = viewModelProvider.get() as V
        }).get(viewModelClass)
        viewModel = model
        model.loading.observe(this) { if (it == true) ViewUtils.showLoading(this) else ViewUtils.hideLoading() }
        model.error.observe(this) {
            if (it != true) return@observe
            ViewUtils.showMessage(this, R.string.error_server_unavailable, true)
            model.error.clear()
        }
        model.onAttach(this)
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        ViewUtils.hideLoading()
        super.onDestroy()
    }

    /** The fragment in contentFrame may take the back press first (BaseFragment.handleBack). */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if ((fragment as? BaseFragment<*>)?.handleBack() != true) super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        onBackPressed()
        return true
    }

    /** The action bar's back arrow. */
    fun setBackEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    fun setupToolbar() = setBackEnabled(true)

    fun setupViews() = setupToolbar()

    /** Shows (View.VISIBLE) or hides (any other value) the action bar, the screen's header. */
    fun setHeaderVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) supportActionBar?.show() else supportActionBar?.hide()
    }

    fun setFullScreenMode(fullScreen: Boolean) {
        if (fullScreen) return ViewUtils.makeFullScreen(this)
        setHeaderVisibility(View.VISIBLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
    }
}
