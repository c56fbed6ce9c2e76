/*
 * Binds the three child views of coupon_loading_button to final fields, so callers reach the
 * button, progress bar and added icon directly. Only the three-argument inflate exists, so callers
 * always choose the parent and the attach flag. inflate hands the new root to bind, which checks
 * the views in declaration order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class CouponLoadingButtonBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ImageView couponAddedIcon;

	public final Button couponLoadingButton;

	public final ProgressBar loadingProgress;

	private CouponLoadingButtonBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final ImageView couponAddedIcon, @NonNull final Button couponLoadingButton,
			@NonNull final ProgressBar loadingProgress) {
		this.rootView = rootView;
		this.couponAddedIcon = couponAddedIcon;
		this.couponLoadingButton = couponLoadingButton;
		this.loadingProgress = loadingProgress;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CouponLoadingButtonBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false and calling addView afterwards keeps the parent's layout params while
		// attaching only on request; parent may be null only when attachToParent is false.
		final View root = inflater.inflate(R.layout.coupon_loading_button, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CouponLoadingButtonBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			id = R.id.coupon_added_icon;
			final ImageView couponAddedIcon = ViewBindings.findChildViewById(rootView, id);
			if (couponAddedIcon == null) {
				break missingId;
			}

			id = R.id.coupon_loading_button;
			final Button couponLoadingButton = ViewBindings.findChildViewById(rootView, id);
			if (couponLoadingButton == null) {
				break missingId;
			}

			id = R.id.loading_progress;
			final ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
			if (loadingProgress == null) {
				break missingId;
			}

			// The root cast runs only after all three lookups succeed, so a missing child is
			// reported before a wrong root type could raise ClassCastException.
			return new CouponLoadingButtonBinding((ConstraintLayout) rootView, couponAddedIcon,
					couponLoadingButton, loadingProgress);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
