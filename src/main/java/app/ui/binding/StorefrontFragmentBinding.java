/*
 * Binds fragment_storefront, a RelativeLayout root containing a SwipeRefreshLayout, a RecyclerView
 * and an error view wrapped as ErrorViewBinding. inflate passes the new root to bind. bind first
 * casts the root as container, then looks up the list, the refresh layout and the error view in
 * that order. It throws NullPointerException with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class StorefrontFragmentBinding implements ViewBinding {
	private final RelativeLayout rootView;

	/**
	 * Same object as rootView, taken from the cast root rather than from an id lookup.
	 */
	public final RelativeLayout container;

	public final RecyclerView recyclerView;

	public final SwipeRefreshLayout swipeRefreshLayout;

	public final ErrorViewBinding errorView;

	private StorefrontFragmentBinding(@NonNull final RelativeLayout rootView,
			@NonNull final RelativeLayout container, @NonNull final RecyclerView recyclerView,
			@NonNull final SwipeRefreshLayout swipeRefreshLayout,
			@NonNull final ErrorViewBinding errorView) {
		this.rootView = rootView;
		this.container = container;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.errorView = errorView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static StorefrontFragmentBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.fragment_storefront, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StorefrontFragmentBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			// Casting before any lookup makes a non-RelativeLayout root fail with
			// ClassCastException even when children are also missing.
			final RelativeLayout container = (RelativeLayout) rootView;

			// The search result and category bindings use the same recycler_view id name. Each
			// lookup only searches below its own rootView, so the shared name does not collide.
			id = R.id.recycler_view;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.swipeRefreshLayout;
			final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}

			// The error view is found under the stub's id and wrapped as ErrorViewBinding, so
			// that id must resolve to the inflated empty-state layout.
			id = R.id.viewstub_error_view;
			final View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
			if (viewstubErrorView == null) {
				break missingId;
			}
			final ErrorViewBinding errorView = ErrorViewBinding.bind(viewstubErrorView);

			return new StorefrontFragmentBinding((RelativeLayout) rootView, container, recyclerView,
					swipeRefreshLayout, errorView);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
