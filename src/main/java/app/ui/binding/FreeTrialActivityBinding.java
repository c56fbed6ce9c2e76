/*
 * Binds the activity_free_trial layout under a FrameLayout root. It exposes a card container, a
 * call-to-action button, message and disclaimer texts, and a loading container with its progress
 * bar. Either inflate overload ends in bind, which finds the six views by their
 * activity_free_trial ids in a fixed order and then casts the root. The first absent id aborts the
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class FreeTrialActivityBinding implements ViewBinding {
	/**
	 * Typed as FrameLayout, so getRoot returns a FrameLayout and bind's cast fails with
	 * ClassCastException for any other root.
	 */
	private final FrameLayout rootView;

	/**
	 * Field names drop the ids' prefix and trailing suffix: container comes from
	 * activity_free_trial_container_cv, ctaButton from activity_free_trial_cta_b, and so on.
	 */
	public final CardView container;

	public final Button ctaButton;

	public final TextView disclaimerText;

	public final LinearLayout loadingContainer;

	public final ProgressBar loadingProgress;

	public final TextView messageText;

	private FreeTrialActivityBinding(@NonNull final FrameLayout rootView,
			@NonNull final CardView container, @NonNull final Button ctaButton,
			@NonNull final TextView disclaimerText,
			@NonNull final LinearLayout loadingContainer,
			@NonNull final ProgressBar loadingProgress, @NonNull final TextView messageText) {
		this.rootView = rootView;
		this.container = container;
		this.ctaButton = ctaButton;
		this.disclaimerText = disclaimerText;
		this.loadingContainer = loadingContainer;
		this.loadingProgress = loadingProgress;
		this.messageText = messageText;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FreeTrialActivityBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FreeTrialActivityBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflated with attach false so the parent only lends layout params; addView attaches on
		// request and needs a non-null parent.
		final View root = inflater.inflate(R.layout.activity_free_trial, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FreeTrialActivityBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			id = R.id.activity_free_trial_container_cv;
			final CardView container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.activity_free_trial_cta_b;
			final Button ctaButton = ViewBindings.findChildViewById(rootView, id);
			if (ctaButton == null) {
				break missingId;
			}

			id = R.id.activity_free_trial_disclaimer_tv;
			final TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
			if (disclaimerText == null) {
				break missingId;
			}

			// If this container is missing, the error names
			// activity_free_trial_loading_container_ll even when the progress bar is also absent,
			// because this lookup comes first.
			id = R.id.activity_free_trial_loading_container_ll;
			final LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
			if (loadingContainer == null) {
				break missingId;
			}

			id = R.id.activity_free_trial_loading_pb;
			final ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
			if (loadingProgress == null) {
				break missingId;
			}

			id = R.id.activity_free_trial_message_tv;
			final TextView messageText = ViewBindings.findChildViewById(rootView, id);
			if (messageText == null) {
				break missingId;
			}

			return new FreeTrialActivityBinding((FrameLayout) rootView, container, ctaButton,
					disclaimerText, loadingContainer, loadingProgress, messageText);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
