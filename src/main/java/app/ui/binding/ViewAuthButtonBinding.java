/*
 * Binds a layout whose root is itself a MaterialButton, so there are no children to look up. bind
 * only checks for null, casts the root, and stores it twice, as rootView and as button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ten.stereophilemag.R;

public final class ViewAuthButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    /**
     * Same object as rootView, exposed under this name so callers reach the button without
     * getRoot.
     */
    @NonNull
    public final MaterialButton button;

    private ViewAuthButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton authButton) {
        this.rootView = rootView;
        this.button = authButton;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent for addView.
     */
    @NonNull
    public static ViewAuthButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_auth_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthButtonBinding bind(@NonNull View rootView) {
        // The explicit check throws NullPointerException with the message rootView, because the
        // @NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than MaterialButton or a subclass fails here with
        // ClassCastException.
        MaterialButton button = (MaterialButton) rootView;

        return new ViewAuthButtonBinding(button, button);
    }
}
