/*
 * Builds a radio-group row of vehicle choices from a presenter's list, with one inflated item and
 * a remotely loaded image per vehicle, and keeps one item highlighted. populateVehicles creates
 * the items and picks the first selection, and updateSelection does the highlighting and remembers
 * the chosen view. setCarType selects by vehicle type through view ids derived from the type's
 * hash. A tap either shows the vehicle's description or switches the selection, asking for
 * confirmation first when the presenter already holds items, and then reports the chosen vehicle
 * to listener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.ralvalix.pegasus.ui.delivery.DeliveryPresenter;
import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

public final class VehicleTypeGroup extends RadioGroup {
    public static final Companion Companion = new Companion(null);
    /**
     * Called with the chosen vehicle after a switch; when null, switches happen without
     * notification.
     */
    public Function1<? super VehicleInfo, Unit> listener;
    /**
     * The highlighted item; set only by updateSelection when selecting, and not cleared when
     * deselecting.
     */
    public View selectedView;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public VehicleTypeGroup(Context context) {
        super(context);
    }

    /**
     * Static accessors that let the nested click classes reach the group's selection state.
     */
    public static final View getSelectedView(VehicleTypeGroup group) {
        return group.selectedView;
    }

    public static final void selectView(VehicleTypeGroup group, View view, boolean selected) {
        group.updateSelection(view, selected);
    }

    @SuppressLint({"InflateParams"})
    public final void populateVehicles(ArrayList<VehicleInfo> vehicleNears, DeliveryPresenter presenter) {
        Context context = getContext();
        // With more than three vehicles, items are sized as if 2.5 fit across (e.g. for five
        // vehicles); with three or fewer the real count is used, so two vehicles pass 2.
        int width = ViewUtils.getItemWidth(context, vehicleNears.size() > 3 ? 2.5f : vehicleNears.size(),
                getResources().getDimension(R.dimen.pad_8), 0.0f);
        String baseUrl = presenter.getBaseUrl();

        // Position of the vehicle matching the presenter's current type, or -1 if none matches
        Iterator<VehicleInfo> it = vehicleNears.iterator();
        int index2 = 0;
        while (true) {
            if (!it.hasNext()) {
                index2 = -1;
                break;
            }
            if (Objects.equals(it.next().getVehicleType(), presenter.getSelectedVehicleType())) {
                break;
            }
            index2++;
        }
        // j stays 0, so when no vehicle matches, the first child is selected.
        int j = 0;
        for (VehicleInfo vehicle : vehicleNears) {
            VehicleItemBinding view = VehicleItemBinding.inflate(LayoutInflater.from(getContext()), null, false);
            // -2 is WRAP_CONTENT, so only the height follows the content; the width is the
            // computed item width.
            view.getRoot().setLayoutParams(new ViewGroup.LayoutParams(width, -2));
            view.vehicleName.setText(vehicle.getDisplayName());
            LinearLayout root = view.getRoot();
            String vehicle2 = vehicle.getVehicleType();
            // The view id is derived from the vehicle type so setCarType can look it up
            root.setId(vehicle2 != null ? vehicle2.hashCode() : 0);
            // The image URL is the presenter's base URL with the vehicle's image path appended; a
            // failed load shows a placeholder drawable instead.
            ImageLoader.with(getContext()).load(baseUrl + vehicle.getImage()).asBitmap().into(new ImageTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Exception e, Drawable drawable) {
                    super.onLoadFailed(e, drawable);
                    view.imvVehicle.setImageResource(R.drawable.vehicle_placeholder_new);
                }

                @Override
                public void onResourceReady(Bitmap bitmap, ImageTransition<? super Bitmap> animation) {
                    if (bitmap == null) {
                        return;
                    }
                    Resources resources = VehicleTypeGroup.this.getContext().getResources();
                    int minimumWidth = view.imvVehicle.getMinimumWidth();
                    ImageView imageView = view.imvVehicle;
                    ViewUtils.setScaledBitmap(resources, bitmap, minimumWidth, imageView);
                }
            });
            // Every item starts dimmed at half alpha; updateSelection raises the chosen one to
            // full alpha.
            view.imvVehicle.setAlpha(0.5f);
            LinearLayout root2 = view.getRoot();
            ViewUtils.setOnClick(root2, new VehicleClickListener(vehicle, presenter, this, view));
            addView(view.getRoot());
        }
        // The first selection happens only when nothing is selected yet, so repopulating keeps an
        // existing choice. With an empty list and no children, getChildAt returns null, which
        // updateSelection ignores.
        if (this.selectedView == null) {
            if (index2 == -1) {
                index2 = j;
            }
            updateSelection(getChildAt(index2), true);
        }
    }

    public final void updateSelection(View view, boolean selected) {
        // A null view, e.g. from an unmatched findViewById, is ignored.
        if (view != null) {
            view.setSelected(selected);
            if (selected) {
                view.findViewById(R.id.imvVehicle).setAlpha(1.0f);
                this.selectedView = view;
                return;
            }
            view.findViewById(R.id.imvVehicle).setAlpha(0.5f);
        }
    }

    @SuppressWarnings("unchecked")
    public final Function1<VehicleInfo, Unit> getListener() {
        // Narrows the stored listener's parameter type to VehicleInfo for callers that pass a
        // vehicle.
        return (Function1<VehicleInfo, Unit>) this.listener;
    }

    public final void setCarType(VehicleInfo vehicleNear) {
        // The old item is dimmed before the new one is looked up, so if no child has the type's
        // id, nothing stays highlighted.
        updateSelection(this.selectedView, false);
        String vehicleType = vehicleNear.getVehicleType();
        updateSelection(findViewById(vehicleType != null ? vehicleType.hashCode() : 0), true);
    }

    public final void setListener(Function1<? super VehicleInfo, Unit> function110) {
        this.listener = function110;
    }

    /**
     * Click handler for one item, holding the vehicle, presenter, group and binding it was built
     * with.
     */
    private final class VehicleClickListener extends Lambda implements Function1 {
        private final VehicleInfo vehicleNear;
        private final DeliveryPresenter presenter;
        private final VehicleTypeGroup owner;
        private final VehicleItemBinding view;

        @Override
        public Object invoke(Object o) {
            // Bridges the generic Function1 call to the View overload and returns Unit.
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            // Compares against the presenter's selected type, not the group's highlighted view, to
            // choose between switching and showing details.
            if (!Objects.equals(this.vehicleNear.getVehicleType(), this.presenter.getSelectedVehicleType())) {
                ArrayList<HashMap<String, Object>>[] itemLists = this.presenter.getItemLists();
                boolean hasItems = false;
                // Any non-null list in the presenter's array counts as existing items, and then a
                // switch needs confirmation.
                for (ArrayList<HashMap<String, Object>> item : itemLists) {
                    if (item != null) {
                        hasItems = true;
                        break;
                    }
                }
                if (hasItems) {
                    Context context = this.owner.getContext();
                    FragmentActivity fragmentActivity = context instanceof FragmentActivity
                            ? (FragmentActivity) context : null;
                    // The dialog needs a FragmentActivity; from any other context the tap does
                    // nothing.
                    if (fragmentActivity != null) {
                        String string = this.owner.getContext().getString(R.string.confirm_change_service);
                        ViewUtils.showConfirmDialog(fragmentActivity, string, R.string.cancel, R.string.yes, false, null, new ConfirmVehicleChange(this.owner, this.view, this.vehicleNear));
                        return;
                    }
                    return;
                }
                // With no existing items the switch is immediate: dim the old item, highlight this
                // one, then notify the listener.
                VehicleTypeGroup.selectView(this.owner, VehicleTypeGroup.getSelectedView(this.owner), false);
                VehicleTypeGroup.selectView(this.owner, this.view.getRoot(), true);
                Function1<VehicleInfo, Unit> listener = this.owner.getListener();
                if (listener != null) {
                    listener.invoke(this.vehicleNear);
                    return;
                }
                return;
            }
            String description = this.vehicleNear.getShortDesc();
            // Tapping the type that is already selected shows its short description, if that is
            // non-empty.
            if (description != null && description.length() != 0) {
                Context context2 = this.owner.getContext();
                FragmentActivity fragmentActivity2 = context2 instanceof FragmentActivity
                        ? (FragmentActivity) context2 : null;
                if (fragmentActivity2 != null) {
                    ViewUtils.showMessage(fragmentActivity2, description, true);
                }
            }
        }

        public VehicleClickListener(VehicleInfo vehicleNear, DeliveryPresenter presenter, VehicleTypeGroup owner, VehicleItemBinding view) {
            super(1);
            this.vehicleNear = vehicleNear;
            this.presenter = presenter;
            this.owner = owner;
            this.view = view;
        }

        /**
         * Deferred switch handed to the confirmation dialog; when invoked, it runs the same dim,
         * highlight and notify steps as an unconfirmed switch.
         */
        private final class ConfirmVehicleChange extends Lambda implements Function0 {
            private final VehicleInfo vehicleNear;
            private final VehicleTypeGroup owner;
            private final VehicleItemBinding view;

            public final void confirmChange() {
                VehicleTypeGroup.selectView(this.owner, VehicleTypeGroup.getSelectedView(this.owner), false);
                VehicleTypeGroup.selectView(this.owner, this.view.getRoot(), true);
                Function1<VehicleInfo, Unit> listener = this.owner.getListener();
                if (listener != null) {
                    listener.invoke(this.vehicleNear);
                }
            }

            public ConfirmVehicleChange(VehicleTypeGroup owner, VehicleItemBinding view, VehicleInfo vehicleNear) {
                super(0);
                this.vehicleNear = vehicleNear;
                this.owner = owner;
                this.view = view;
            }

            @Override
            public Object invoke() {
                confirmChange();
                return Unit.INSTANCE;
            }
        }
    }
}
