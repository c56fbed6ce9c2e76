/*
 * Binds fragment_search_result, whose RelativeLayout root holds a RecyclerView, a ViewStub for the
 * empty-search state and an error view wrapped as ErrorViewBinding. inflate hands the new root to
 * bind. bind finds the list, then the stub, then the error view, and throws NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class SearchResultFragmentBinding implements ViewBinding {
	private final RelativeLayout rootView;

	public final RecyclerView recyclerView;

	/**
	 * Same object as rootView, exposed under its own field name.
	 */
	public final RelativeLayout layout;

	public final ViewStub emptySearchStub;

	public final ErrorViewBinding errorView;

	private SearchResultFragmentBinding(@NonNull final RelativeLayout rootView,
			@NonNull final RecyclerView recyclerView, @NonNull final RelativeLayout layout,
			@NonNull final ViewStub emptySearchStub, @NonNull final ErrorViewBinding errorView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.layout = layout;
		this.emptySearchStub = emptySearchStub;
		this.errorView = errorView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SearchResultFragmentBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchResultFragmentBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			id = R.id.recycler_view;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast comes after the recycler lookup. With a non-RelativeLayout root, a missing
			// recycler_view is reported first; otherwise ClassCastException follows.
			final RelativeLayout layout = (RelativeLayout) rootView;

			id = R.id.viewstub_emtpy_search_search_result;
			// A ViewStub removes itself from its parent when inflated, so this lookup succeeds
			// only while the stub is still in the tree.
			final ViewStub emptySearchStub = ViewBindings.findChildViewById(rootView, id);
			if (emptySearchStub == null) {
				break missingId;
			}

			id = R.id.viewstub_error_view_search_result;
			// The error view is found by the stub's id and wrapped as ErrorViewBinding, so that
			// id must point at the inflated empty-state layout, not at a live ViewStub.
			final View viewstubErrorViewSearchResult = ViewBindings.findChildViewById(rootView, id);
			if (viewstubErrorViewSearchResult == null) {
				break missingId;
			}
			final ErrorViewBinding errorView = ErrorViewBinding.bind(viewstubErrorViewSearchResult);

			return new SearchResultFragmentBinding((RelativeLayout) rootView, recyclerView, layout,
					emptySearchStub, errorView);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
