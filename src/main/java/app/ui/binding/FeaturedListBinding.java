/*
 * Binds the activity_featured_list layout: a FragmentContainerView for hosted content and an
 * included toolbar wrapped in ToolbarBinding. The no-parent inflate delegates to the
 * three-argument one, which inflates and hands the root to bind. bind resolves the container and
 * then the toolbar, and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

import toolbar.ToolbarBinding;

public final class FeaturedListBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final FragmentContainerView fragmentContainer;

	/**
	 * Nested binding for the included toolbar, built by ToolbarBinding.bind from the view found
	 * under toolbar_container.
	 */
	public final ToolbarBinding toolbarContainer;

	private FeaturedListBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final FragmentContainerView fragmentContainer,
			@NonNull final ToolbarBinding toolbarContainer) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
		this.toolbarContainer = toolbarContainer;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FeaturedListBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FeaturedListBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// R and com.ten.stereophilemag.R name the same imported class here, so the qualified and
		// unqualified ids in this file come from one source.
		final View root = inflater.inflate(com.ten.stereophilemag.R.layout.activity_featured_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FeaturedListBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			id = R.id.fragment_container;
			final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = com.ten.stereophilemag.R.id.toolbar_container;
			final View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
			if (toolbarContainer == null) {
				break missingId;
			}
			final ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

			return new FeaturedListBinding((ConstraintLayout) rootView, fragmentContainer,
					binding_toolbarContainer);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
