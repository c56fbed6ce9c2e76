/*
 * Wraps the custom_sort_dialog_row layout, exposing its radio button, title and vertical guideline
 * as fields over a ConstraintLayout root. Both inflate and bind build instances through bind,
 * which finds each view by id and throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class CustomSortDialogRowBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final RadioButton sortRadioButton;

	public final TextView sortTitle;

	public final Guideline verticalGuideline;

	/**
	 * Private, so bind is the only caller; bind passes the views in the same order as the
	 * parameters.
	 */
	private CustomSortDialogRowBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final RadioButton sortRadiobutton, @NonNull final TextView sortTitle,
			@NonNull final Guideline verticalGuideline) {
		this.rootView = rootView;
		this.sortRadioButton = sortRadiobutton;
		this.sortTitle = sortTitle;
		this.verticalGuideline = verticalGuideline;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CustomSortDialogRowBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.custom_sort_dialog_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CustomSortDialogRowBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			// Lookups run radio button, then title, then guideline, so if the radio button and the
			// title are both missing, only sort_radiobutton appears in the error.
			id = R.id.sort_radiobutton;
			final RadioButton sortRadiobutton = ViewBindings.findChildViewById(rootView, id);
			if (sortRadiobutton == null) {
				break missingId;
			}

			id = R.id.sort_title;
			final TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
			if (sortTitle == null) {
				break missingId;
			}

			id = R.id.vertical_guideline;
			final Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
			if (verticalGuideline == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, and the cast runs only once every child has
			// been found.
			return new CustomSortDialogRowBinding((ConstraintLayout) rootView, sortRadiobutton,
					sortTitle, verticalGuideline);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
