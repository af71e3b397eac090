package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseViewModel

/**
 * The fleet's banner ads (getBanners) in a BannerDialogFragment, one at a time: next and back (or a swipe) step
 * through them in a ring. The home screen shows its banners ("Home view") until the passenger closes them.
 */
object BannerAds {
    fun showHomeBanners(activity: FragmentActivity, model: BaseViewModel) {
        if (AppActivity2.homeBannerTime != 0L) return
        model.viewModelScope.launchRequest({ model.repository.getBanners(HashMap()) }, { banners ->
            show(activity, banners.filter { it.getApply() == ActionCard.ViewKind.HOME })
        })
    }

    fun show(activity: FragmentActivity, banners: List<ActionCard>) {
        if (banners.isEmpty() || activity.isFinishing) return
        val dialog = BannerDialogFragment()
        var index = 0
        // -2 (shown) shows the first banner, 1 and -1 the next and the previous; 0 (tap, close) leaves them.
        dialog.setOnButtonSelectedListener(object : Function1<Int, Boolean> {
            override fun invoke(code: Int): Boolean {
                if (code == 0) return false
                if (code != -2) index = (index + code + banners.size) % banners.size
                dialog.showProgress()
                dialog.showBanner(banners[index].imageUrl.orEmpty(), banners[index], banners.size, index)
                return true
            }
        })
        dialog.show(activity.supportFragmentManager, "banner")
    }
}
