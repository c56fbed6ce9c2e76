/*
 * Holds typed references to the views of the dialog_add_issue layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up
 * nine required child views in a fixed order and builds the instance only once all of them are
 * found. The first lookup that fails throws a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

public final class AddIssueDialogBinding implements ViewBinding {
	/**
	 * bind casts the passed view to ConstraintLayout, so a layout with any other root type fails
	 * with ClassCastException.
	 */
	private final ConstraintLayout rootView;

	public final ConversionButton cancelButton;

	public final ConversionButton positiveButton;

	public final Group contentGroup;

	public final ImageView ivCover;

	public final Guideline leftGuide;

	public final ProgressBar pbFreePurchaseLoading;

	public final Guideline rightGuide;

	public final TextView messageText;

	public final TextView titleText;

	private AddIssueDialogBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final ConversionButton btnCancel,
			@NonNull final ConversionButton btnPositive, @NonNull final Group contentGroup,
			@NonNull final ImageView ivCover, @NonNull final Guideline leftGuide,
			@NonNull final ProgressBar pbFreePurchaseLoading,
			@NonNull final Guideline rightGuide, @NonNull final TextView tvMessage,
			@NonNull final TextView tvTitle) {
		this.rootView = rootView;
		this.cancelButton = btnCancel;
		this.positiveButton = btnPositive;
		this.contentGroup = contentGroup;
		this.ivCover = ivCover;
		this.leftGuide = leftGuide;
		this.pbFreePurchaseLoading = pbFreePurchaseLoading;
		this.rightGuide = rightGuide;
		this.messageText = tvMessage;
		this.titleText = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AddIssueDialogBinding inflate(@NonNull final LayoutInflater inflater) {
		// Same as calling the three-argument form with null and false, so the root gets no layout
		// params from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AddIssueDialogBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The inflater is always told not to attach, so a non-null parent only supplies layout
		// params and the explicit addView does the attaching. When attachToParent is true, parent
		// must be non-null or addView throws NullPointerException.
		final View root = inflater.inflate(R.layout.dialog_add_issue, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AddIssueDialogBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			id = R.id.btn_cancel;
			// findChildViewById searches below rootView, not rootView itself, and returns null
			// when no such id exists; that null triggers the break.
			final ConversionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btn_positive;
			final ConversionButton btnPositive = ViewBindings.findChildViewById(rootView, id);
			if (btnPositive == null) {
				break missingId;
			}

			id = R.id.content_group;
			final Group contentGroup = ViewBindings.findChildViewById(rootView, id);
			if (contentGroup == null) {
				break missingId;
			}

			id = R.id.iv_cover;
			final ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.left_guide;
			final Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
			if (leftGuide == null) {
				break missingId;
			}

			id = R.id.pb_free_purchase_loading;
			final ProgressBar pbFreePurchaseLoading = ViewBindings.findChildViewById(rootView, id);
			if (pbFreePurchaseLoading == null) {
				break missingId;
			}

			id = R.id.right_guide;
			final Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
			if (rightGuide == null) {
				break missingId;
			}

			// This id is read from the com.calnovo.sdk R class rather than the imported app R, so
			// the layout's message view must carry that same id value to be found.
			id = com.calnovo.sdk.R.id.tv_message;
			final TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvMessage == null) {
				break missingId;
			}

			id = R.id.tv_title;
			final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new AddIssueDialogBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
					contentGroup, ivCover, leftGuide, pbFreePurchaseLoading, rightGuide, tvMessage,
					tvTitle);
		}
		// Example: if btn_cancel is absent, id still holds R.id.btn_cancel, and the message ends
		// with its package:id/btn_cancel name. Checks run top to bottom, so when several views are
		// missing only the earliest one is reported.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
