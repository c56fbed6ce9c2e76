/*
 * Wraps an already inflated billing layout whose top view is a TableLayout, and gives direct typed
 * fields for its rows and text views. The only entry point is bind. It looks up each required
 * child by id in a fixed order and builds the holder through the private constructor. If a child
 * is absent, bind stops at the first such child and throws a NullPointerException naming its id.
 * No inflate method is offered here, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

/**
 * Every field is set once in the private constructor and never reassigned, so one instance
 * describes exactly one bound view tree.
 */
public final class BillingInfoBinding implements ViewBinding {
  /**
   * The TableLayout passed to bind, handed back by getRoot.
   */
  @NonNull
  private final TableLayout root;

  @NonNull
  public final TableRow billingInfoTitleRow;

  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final TableRow stateRow;

  @NonNull
  public final TableRow secondRow;

  @NonNull
  public final TableRow separatorRow;

  @NonNull
  public final TableRow titleRow;

  /**
   * Holds the same object as root, because bind fills it by casting rootView rather than by a
   * child lookup.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView firstRowItemText;

  @NonNull
  public final TextView firstRowLabelText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView secondRowItemText;

  @NonNull
  public final TextView secondRowLabelText;

  @NonNull
  public final TextView stateText;

  private BillingInfoBinding(@NonNull final TableLayout root,
      @NonNull final TableRow billingInfoTitleRow, @NonNull final TableRow firstRow,
      @NonNull final TableRow stateRow, @NonNull final TableRow secondRow,
      @NonNull final TableRow separatorRow, @NonNull final TableRow titleRow,
      @NonNull final TableLayout tableLayout, @NonNull final TextView addressText,
      @NonNull final TextView cityText, @NonNull final TextView countryText,
      @NonNull final TextView firstRowItemText, @NonNull final TextView firstRowLabelText,
      @NonNull final TextView paymentMethodText, @NonNull final TextView secondRowItemText,
      @NonNull final TextView secondRowLabelText, @NonNull final TextView stateText) {
    this.root = root;
    this.billingInfoTitleRow = billingInfoTitleRow;
    this.firstRow = firstRow;
    this.stateRow = stateRow;
    this.secondRow = secondRow;
    this.separatorRow = separatorRow;
    this.titleRow = titleRow;
    this.tableLayout = tableLayout;
    this.addressText = addressText;
    this.cityText = cityText;
    this.countryText = countryText;
    this.firstRowItemText = firstRowItemText;
    this.firstRowLabelText = firstRowLabelText;
    this.paymentMethodText = paymentMethodText;
    this.secondRowItemText = secondRowItemText;
    this.secondRowLabelText = secondRowLabelText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return root;
  }

  /**
   * Each lookup writes its id into id before searching, then leaves the block on null, so after a
   * break id names the first missing view in lookup order. For example, if the title row and first
   * row exist but row_state does not, id is R.id.row_state when the break runs, and none of the
   * later views are searched.
   */
  @NonNull
  public static BillingInfoBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    // The normal exit is the return inside this labeled block; only a break reaches the throw
    // after it.
    missingId: {
      id = R.id.billing_info_title;
      // findChildViewById searches beneath rootView and skips rootView itself, so the root can
      // never satisfy one of these lookups.
      final TableRow billingInfoTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoTitleRow == null) {
        break missingId;
      }

      id = R.id.first_row;
      final TableRow firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.row_state;
      final TableRow stateRow = ViewBindings.findChildViewById(rootView, id);
      if (stateRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      final TableRow secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.separator_row;
      final TableRow separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.title_row;
      final TableRow titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it throws ClassCastException if rootView is not a
      // TableLayout, and it runs before any text view is searched.
      final TableLayout tableLayout = (TableLayout) rootView;

      id = R.id.tv_address;
      final TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      final TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_country;
      final TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.tv_first_row_item;
      final TextView firstRowItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstRowItemText == null) {
        break missingId;
      }

      id = R.id.tv_first_row_label;
      final TextView firstRowLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLabelText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      final TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_second_row_item;
      final TextView secondRowItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondRowItemText == null) {
        break missingId;
      }

      id = R.id.tv_second_row_label;
      final TextView secondRowLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLabelText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      final TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // rootView is cast a second time for root, so root and tableLayout end up as the same
      // object.
      return new BillingInfoBinding((TableLayout) rootView, billingInfoTitleRow, firstRow, stateRow,
          secondRow, separatorRow, titleRow, tableLayout, addressText, cityText, countryText,
          firstRowItemText, firstRowLabelText, paymentMethodText, secondRowItemText,
          secondRowLabelText, stateText);
    }
    // getResourceName turns the numeric id into its full package:type/name text for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
