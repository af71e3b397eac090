package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ralvalix.pegasus.AppActivity2
import com.squareup.otto.Bus

/**
 * The base of the screens' fragments. A subclass names its layout ([getLayoutId], or a binding from
 * [createBinding]); it works with the view model of its AppActivity2 (as T) and is registered on the Otto bus
 * from onCreate to onDestroy, so its @Subscribe methods fire.
 */
abstract class BaseFragment<T> : Fragment() {
    abstract fun getLayoutId(): Int

    /** A binding whose root is the view; null inflates [getLayoutId]. */
    open fun createBinding(inflater: LayoutInflater): androidx.viewbinding.ViewBinding? = null

    /** Back was pressed while this fragment is in contentFrame: true when it used it. */
    open fun handleBack(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    val viewModel: T?
        get() = (activity as? AppActivity2<*>)?.viewModel as T?

    val presenter: T?
        get() = viewModel

    fun viewModel(): T? = viewModel

    fun vm(): T? = viewModel

    val eventBus: Bus
        get() = (requireActivity() as AppActivity2<*>).bus

    fun eventBus(): Bus = eventBus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater)?.root ?: inflater.inflate(getLayoutId(), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register(this)
    }

    override fun onDestroy() {
        eventBus.unregister(this)
        super.onDestroy()
    }

    /** The screen's title. */
    fun setTitle(title: CharSequence?) {
        activity?.title = title
    }

    fun setToolbarTitle(title: CharSequence?) = setTitle(title)

    /** Hands the device's last known location (null when none is known or allowed) to the callback. */
    fun requestLocation(callback: (Location?) -> Any?) {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        callback(try {
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        })
    }
}
