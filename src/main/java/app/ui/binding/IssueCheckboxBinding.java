/*
 * Wraps a row whose root is a RelativeLayout holding an ImageView with id issue_checkbox, and
 * exposes both as fields. bind is the only way in, since there is no inflate, so the caller
 * supplies an already-inflated view, for instance a child found by another binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IssueCheckboxBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final ImageView issueCheckbox;

  private IssueCheckboxBinding(RelativeLayout rootView, RelativeLayout container,
      ImageView issueCheckbox) {
    this.rootView = rootView;
    this.container = container;
    this.issueCheckbox = issueCheckbox;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IssueCheckboxBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // The root is reused as container, so container and getRoot() are the same object. A root of
      // another type fails here with ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.issue_checkbox;
      ImageView issueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckbox == null) {
        break missingId;
      }

      return new IssueCheckboxBinding((RelativeLayout) rootView, container, issueCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
