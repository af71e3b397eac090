/*
 * Fragment showing the user's available points, a history link, an optional "find more" link and a
 * points label. `onViewCreated` wires it together. It starts observing the view model's points,
 * sets the click handlers, and reads the passenger point config for an instruction URL and a
 * display name. The later methods read `binding`, so they depend on `createBinding` having
 * assigned it first.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvalix.pegasus.ui.point.history.PointHistoryActivity;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PointsFragment extends BaseFragment<PointViewModel> {

    /**
     * Null until `createBinding` runs; `observePoints` and `onViewCreated` dereference it without
     * a check.
     */
    public PointsBinding binding;

    @Inject
    public PointsFragment() { }

    @Override
    public int getLayoutId() { return R.layout.point_frag; }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        PointsBinding binding = PointsBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        this.binding = binding;
        return binding;
    }

    public final void observePoints() {
        PointViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);
        // Tied to the view lifecycle owner, so updates are delivered only while the fragment's
        // view is active.
        viewModel.getPoints().observe(this.getViewLifecycleOwner(), state -> {
            PointsResult res;
            PointsSummary points;
            Long available;

            // Any null along state → res → points → available leaves this at 0, so the view shows
            // "0" rather than nothing.
            long availablePoints = 0L;
            if (state != null && (res = state.getRes()) != null &&
                    (points = res.getPoints()) != null &&
                    (available = points.getAvailable()) != null) {
                availablePoints = available;
            }

            binding.tvAvailable.setText(String.valueOf(availablePoints));
        });
    }

    public final void openPointHistory() {
        FragmentActivity fragment = this.getActivity();
        // With no host activity, there is nothing to start the history screen from, so the method
        // returns without navigating.
        if (fragment == null) {
            return;
        }

        Intent intent = new Intent(fragment, (Class)PointHistoryActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        observePoints();

        ViewUtils.onClick(binding.tvHistory, v -> {
            openPointHistory();
            return Unit.INSTANCE;
        });

        // Unlike `observePoints`, this `getViewModel()` result is not null-checked. A missing
        // config or `others` simply leaves `instructionURL` null.
        PaxConfig.PointConfig passenger = getViewModel().getPassengerAccount();
        String instructionURL = null;
        if (passenger != null) {
            PaxConfig.PointConfigOthers others = passenger.getOthers();
            if (others != null) {
                instructionURL = others.getInstructionURL();
            }
        }

        // `tvFindMore` and the separator `v1` are shown only for a non-empty URL; otherwise their
        // visibility stays as the layout set it.
        if (instructionURL != null && instructionURL.length() != 0) {
            TextView tvFindMore = this.binding.tvFindMore;
            Intrinsics.checkNotNullExpressionValue(tvFindMore, "binding.tvFindMore");
            ViewUtils.show(tvFindMore);
            View v1 = this.binding.v1;
            Intrinsics.checkNotNullExpressionValue(v1, "binding.v1");
            ViewUtils.show(v1);
        }

        TextView tvFindMore = this.binding.tvFindMore;
        Intrinsics.checkNotNullExpressionValue(tvFindMore, "binding.tvFindMore");
        // The handler is attached even without a URL, but it re-checks both the URL and the
        // activity, so a click then does nothing.
        final String url = instructionURL;
        ViewUtils.onClick(tvFindMore,
                v -> {
                    FragmentActivity fragment = this.getActivity();
                    if (fragment != null) {
                        if (url != null && url.length() != 0) {
                            UrlOpener.open(fragment, url);
                        }

                    }
                    return Unit.INSTANCE;
                }
        );

        String displayName = null;
        if (passenger != null) {
            PaxConfig.PointConfigOthers others = passenger.getOthers();
            if (others != null) {
                displayName = others.getDisplayName();
            }
        }

        if (displayName != null && displayName.length() != 0) {
            // The display name is wrapped in bold tags and parsed as HTML, with the flag value 63
            // passed through.
            String pName = "<b>" + displayName + "</b>";
            binding.tvPoints.setText(HtmlUtils.fromHtml(pName, 63));
        } else {
            android.widget.TextView textView = this.binding.tvPoints;
            // Fallback label: the points string formatted with an empty argument, then trimmed to
            // drop whitespace left by the empty placeholder, then sanitized.
            String pointsLabel = this.getString(R.string.points, new Object[]{""});
            Intrinsics.checkNotNullExpressionValue(pointsLabel, "getString(R.string.points, \"\")");
            textView.setText(TextSanitizer.sanitize(StringsKt.trim(pointsLabel).toString()));
        }
    }

}
