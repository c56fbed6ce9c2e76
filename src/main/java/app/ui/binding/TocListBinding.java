/*
 * Wraps a list section made of a title view, a view-all view and an included article layout under
 * a ConstraintLayout root. bind finds the three children in order, wraps the article in its own
 * binding, and returns the result only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the table of contents list
 */
public final class TocListBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Kept as a plain View with no cast, so the layout may use any view type for this id.
   */
  public final View listTitle;

  public final View listViewAll;

  /**
   * The same object as root: bind passes the cast rootView both as root and as this container.
   */
  public final ConstraintLayout tocGhostModeId;

  public final ExploreArticlesBinding tocArticle;

  private TocListBinding(ConstraintLayout root, View listTitle, View listViewAll,
      ExploreArticlesBinding tocArticle, ConstraintLayout container) {
    this.root = root;
    this.listTitle = listTitle;
    this.listViewAll = listViewAll;
    this.tocArticle = tocArticle;
    this.tocGhostModeId = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TocListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list_title;
      View listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle != null) {
        id = R.id.list_view_all;
        View listViewAll = ViewBindings.findChildViewById(rootView, id);
        if (listViewAll != null) {
          id = R.id.toc_article;
          View tocArticle = ViewBindings.findChildViewById(rootView, id);
          if (tocArticle != null) {
            // The nested bind can throw for ids missing inside the article layout.
            ExploreArticlesBinding tocArticle1 = ExploreArticlesBinding.bind(tocArticle);
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new TocListBinding((ConstraintLayout) rootView, listTitle, listViewAll,
                tocArticle1, container);
          }
        }
      }
    }
    final String missingId;
    // id holds the last id tried, so a missing view-all names list_view_all even though the title
    // was found.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
