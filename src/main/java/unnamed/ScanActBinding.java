/*
 * View binding for the scan screen, holding the root `ConstraintLayout`, three image views and the
 * ZXing scanner view. `inflate` inflates the layout and hands the root to `bind`. `bind` finds
 * each required child by ID and throws a `NullPointerException` naming the first one missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qupworld.plush.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScanActBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView imgClose;

    public final ImageView imgFlash;

    public final ImageView imgSelect;

    public final ZXingScannerView qrCodeScanner;

    public ScanActBinding(ConstraintLayout root, ImageView imgClose,
            ImageView imgFlash, ImageView imgSelect,
            ZXingScannerView qrCodeScanner) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgFlash = imgFlash;
        this.imgSelect = imgSelect;
        this.qrCodeScanner = qrCodeScanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScanActBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanActBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view manually when asked. `parent` therefore must
        // be non-null whenever `attachToParent` is true.
        View root = inflater.inflate(R.layout.scan_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanActBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with `id` still holding that view's ID, so
        // the message below names it. Lookups run in the order `imgClose`, `imgFlash`,
        // `imgSelect`, `qrCodeScanner`, and only the first missing view is reported.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgFlash;
            ImageView imgFlash = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFlash == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.qrCodeScanner;
            ZXingScannerView qrCodeScanner = (ZXingScannerView) ViewBindings.findChildViewById(rootView, id);
            if (qrCodeScanner == null) {
                break missingId;
            }

            // The root itself is cast to `ConstraintLayout`, so a layout with a different root
            // type fails here with `ClassCastException`.
            return new ScanActBinding((ConstraintLayout) rootView, imgClose, imgFlash, imgSelect,
                    qrCodeScanner);
        }
        // Converts the numeric ID into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
