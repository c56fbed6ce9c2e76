/*
 * Binds storefront_category_view_holder, a LinearLayout root with one RecyclerView, giving callers
 * typed access to both. The three-argument inflate is the only inflate form: it inflates, attaches
 * only when asked, and calls bind. bind fails with a NullPointerException naming recycler_view if
 * that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class StorefrontCategoryViewHolderBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final RecyclerView recyclerView;

	private StorefrontCategoryViewHolderBinding(@NonNull final LinearLayout rootView,
			@NonNull final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static StorefrontCategoryViewHolderBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent supplies layout params even when attachToParent is false; passing true with a
		// null parent throws.
		final View root = inflater.inflate(R.layout.storefront_category_view_holder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StorefrontCategoryViewHolderBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the missing view for the error below.
		int id;
		missingId: {
			id = R.id.recycler_view;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The LinearLayout cast runs after the lookup, so a wrong root type surfaces as
			// ClassCastException only when recycler_view exists.
			return new StorefrontCategoryViewHolderBinding((LinearLayout) rootView, recyclerView);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
