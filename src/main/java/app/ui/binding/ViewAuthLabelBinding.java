/*
 * Binds a layout whose root is a single TextView with no children. bind checks for null, casts the
 * root, and stores it as both rootView and authLabelTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ten.stereophilemag.R;

public final class ViewAuthLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final TextView authLabelTitle;

    private ViewAuthLabelBinding(@NonNull TextView rootView, @NonNull TextView authLabel) {
        this.rootView = rootView;
        this.authLabelTitle = authLabel;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null for addView; otherwise it only shapes the
     * layout params.
     */
    @NonNull
    public static ViewAuthLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_auth_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthLabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView or a subclass of it fails here with ClassCastException.
        TextView text = (TextView) rootView;

        return new ViewAuthLabelBinding(text, text);
    }
}
