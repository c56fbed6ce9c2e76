/*
 * Binds an address-entry card under a CardView root: three text fields, each with its
 * TextInputLayout, plus country and province spinners. bind looks up eight children in order: the
 * address field and layout, the city field and layout, the two spinners, then the postcode field
 * and layout. It builds the binding only if every lookup succeeds; otherwise it throws, naming the
 * first id that came back null. All fields are final, so after the view tree changes the caller
 * must call bind again to get fresh references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ten.stereophilemag.R;

public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText addressField;

  /**
   * Paired with addressField; both must be present, and a layout without this wrapper fails in
   * bind even if the field exists.
   */
  @NonNull
  public final TextInputLayout addressTip;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final TextInputLayout cityTip;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatSpinner provinceSpinner;

  @NonNull
  public final TextInputEditText zipPostCodeField;

  @NonNull
  public final TextInputLayout zipPostCodeTip;

  private AddressFormBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText addressField, @NonNull TextInputLayout addressTip,
      @NonNull TextInputEditText cityField, @NonNull TextInputLayout cityTip,
      @NonNull AppCompatSpinner countrySpinner, @NonNull AppCompatSpinner provinceSpinner,
      @NonNull TextInputEditText zipPostCodeField, @NonNull TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.countrySpinner = countrySpinner;
    this.provinceSpinner = provinceSpinner;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both city_tip and sp_country are missing, the
    // message names city_tip, because the block is left at the first null.
    missingId: {
      id = R.id.address_field;
      TextInputEditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_tip;
      TextInputLayout addressTip = ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.city_field;
      TextInputEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_tip;
      TextInputLayout cityTip = ViewBindings.findChildViewById(rootView, id);
      if (cityTip == null) {
        break missingId;
      }

      id = R.id.sp_country;
      AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.sp_province;
      AppCompatSpinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      id = R.id.zip_post_code_field;
      TextInputEditText zipPostCodeField = ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeField == null) {
        break missingId;
      }

      id = R.id.zip_post_code_tip;
      TextInputLayout zipPostCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeTip == null) {
        break missingId;
      }

      // The CardView cast runs only after all eight children are found. A root of the wrong type
      // that also lacks a child therefore reports the missing id, not a ClassCastException.
      return new AddressFormBinding((CardView) rootView, addressField, addressTip, cityField,
          cityTip, countrySpinner, provinceSpinner, zipPostCodeField, zipPostCodeTip);
    }
    // Builds the message from the id left in id by the last lookup, e.g. "Missing required view
    // with ID: " followed by the full resource name of sp_province if that spinner was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
