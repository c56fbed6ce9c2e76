/*
 * Binds an already inflated view that holds four included article placeholder layouts, wrapping
 * each one in its own ArticlePlaceholderBinding so callers reach the nested views through two
 * levels of fields. Only bind exists, so the caller must inflate the layout elsewhere and pass its
 * root. That root is cast to ConstraintLayout once all four includes are found and bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class ExploreArticlesBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	/**
	 * Each article field is a nested binding rather than a View, built from the view found under
	 * the matching explore article id.
	 */
	public final ArticlePlaceholderBinding firstExploreArticle;

	public final ArticlePlaceholderBinding fourthExploreArticle;

	public final ArticlePlaceholderBinding secondExploreArticle;

	public final ArticlePlaceholderBinding thirdExploreArticle;

	private ExploreArticlesBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final ArticlePlaceholderBinding firstExploreArticle,
			@NonNull final ArticlePlaceholderBinding fourthExploreArticle,
			@NonNull final ArticlePlaceholderBinding secondExploreArticle,
			@NonNull final ArticlePlaceholderBinding thirdExploreArticle) {
		this.rootView = rootView;
		this.firstExploreArticle = firstExploreArticle;
		this.fourthExploreArticle = fourthExploreArticle;
		this.secondExploreArticle = secondExploreArticle;
		this.thirdExploreArticle = thirdExploreArticle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ExploreArticlesBinding bind(@NonNull final View rootView) {
		// Breaks out with the id of the first missing view for the error below.
		int id;
		missingId: {
			id = R.id.first_explore_article;
			final View firstExploreArticle = ViewBindings.findChildViewById(rootView, id);
			if (firstExploreArticle == null) {
				break missingId;
			}
			// Each include is bound right after it is found, so any failure inside
			// ArticlePlaceholderBinding.bind for the first placeholder happens before the later
			// include ids are checked.
			final ArticlePlaceholderBinding binding_firstExploreArticle = ArticlePlaceholderBinding.bind(firstExploreArticle);

			id = R.id.fourth_explore_article;
			final View fourthExploreArticle = ViewBindings.findChildViewById(rootView, id);
			if (fourthExploreArticle == null) {
				break missingId;
			}
			final ArticlePlaceholderBinding binding_fourthExploreArticle = ArticlePlaceholderBinding.bind(fourthExploreArticle);

			id = R.id.second_explore_article;
			final View secondExploreArticle = ViewBindings.findChildViewById(rootView, id);
			if (secondExploreArticle == null) {
				break missingId;
			}
			final ArticlePlaceholderBinding binding_secondExploreArticle = ArticlePlaceholderBinding.bind(secondExploreArticle);

			id = R.id.third_explore_article;
			final View thirdExploreArticle = ViewBindings.findChildViewById(rootView, id);
			if (thirdExploreArticle == null) {
				break missingId;
			}
			final ArticlePlaceholderBinding binding_thirdExploreArticle = ArticlePlaceholderBinding.bind(thirdExploreArticle);

			// Arguments follow the constructor's first, fourth, second, third order. All four
			// share one type, so a swap here would still compile and silently mislabel the
			// articles.
			return new ExploreArticlesBinding((ConstraintLayout) rootView,
					binding_firstExploreArticle, binding_fourthExploreArticle,
					binding_secondExploreArticle, binding_thirdExploreArticle);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
