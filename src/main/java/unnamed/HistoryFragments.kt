package unnamed

import android.os.Bundle
import android.view.View
import com.qupworld.plush.R
import javax.inject.Inject

/** The point history: an entry a row, with the points it added or took. */
class PointHistoryFragment : BaseFragment<PointHistoryViewModel>() {
    override fun getLayoutId() = R.layout.reward_history_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.getHistory()?.observe(viewLifecycleOwner) { history ->
            showRows(view.findViewById(R.id.historyList), history?.res.orEmpty().map { "${it.createdDate}  ${it.description}  " + "%+d".format(it.points) })
        }
    }
}

/** The referral history: a row for each passenger who signed up with the code. */
class ReferralHistoryFragment @Inject constructor() : BaseFragment<ReferralHistoryViewModel>() {
    override fun getLayoutId() = R.layout.reward_history_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.getHistory()?.observe(viewLifecycleOwner) { history ->
            showRows(view.findViewById(R.id.historyList), history?.list.orEmpty().map { listOfNotNull(it.createdDate, it.name).joinToString("  ") })
        }
    }
}
