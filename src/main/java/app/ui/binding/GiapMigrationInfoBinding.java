/*
 * Binds the activity_giap_migration_info layout under a CoordinatorLayout root. It exposes the
 * root again as container, an included toolbar as a nested ToolbarBinding, three MaterialTextViews
 * and a progress bar. inflate delegates to bind, which casts the root before any lookup, then
 * resolves app_bar, the three info texts and the progress bar in order. It throws
 * NullPointerException with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

import toolbar.ToolbarBinding;

public final class GiapMigrationInfoBinding implements ViewBinding {
	private final CoordinatorLayout rootView;

	/**
	 * Same object as rootView; bind fills it from the cast root, not from a lookup.
	 */
	public final CoordinatorLayout container;

	public final ToolbarBinding appBar;

	public final MaterialTextView infoText1;

	public final MaterialTextView infoText2;

	public final MaterialTextView infoText3;

	public final ProgressBar progressBar;

	private GiapMigrationInfoBinding(@NonNull final CoordinatorLayout rootView,
			@NonNull final CoordinatorLayout container, @NonNull final ToolbarBinding appBar,
			@NonNull final MaterialTextView infoText1,
			@NonNull final MaterialTextView infoText2,
			@NonNull final MaterialTextView infoText3, @NonNull final ProgressBar progressBar) {
		this.rootView = rootView;
		this.container = container;
		this.appBar = appBar;
		this.infoText1 = infoText1;
		this.infoText2 = infoText2;
		this.infoText3 = infoText3;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GiapMigrationInfoBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GiapMigrationInfoBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The layout comes from com.ten.stereophilemag.R, while the imported R in this file
		// belongs to com.calnovo.sdk, so the unqualified ids below resolve there.
		final View root = inflater.inflate(com.ten.stereophilemag.R.layout.activity_giap_migration_info, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GiapMigrationInfoBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			// Casting first means a root that is not a CoordinatorLayout throws ClassCastException
			// before any id is checked, unlike the bindings that cast last.
			final CoordinatorLayout container = (CoordinatorLayout) rootView;

			id = R.id.app_bar;
			final View appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}
			final ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

			id = com.ten.stereophilemag.R.id.info_text1;
			final MaterialTextView infoText1 = ViewBindings.findChildViewById(rootView, id);
			if (infoText1 == null) {
				break missingId;
			}

			id = com.ten.stereophilemag.R.id.info_text2;
			final MaterialTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
			if (infoText2 == null) {
				break missingId;
			}

			id = com.ten.stereophilemag.R.id.info_text3;
			final MaterialTextView infoText3 = ViewBindings.findChildViewById(rootView, id);
			if (infoText3 == null) {
				break missingId;
			}

			// This id comes from a third R class, com.facebook.login.R, and the layout's progress
			// bar must use that id value for the lookup to succeed.
			id = com.facebook.login.R.id.progress_bar;
			final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			return new GiapMigrationInfoBinding((CoordinatorLayout) rootView, container,
					binding_appBar, infoText1, infoText2, infoText3, progressBar);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
