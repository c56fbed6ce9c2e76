/*
 * Binds the filter issues dialog layout: a LinearLayout root with a fragment container and a
 * bottom sheet header. inflate passes the parent only for layout params and attaches the view
 * itself when asked. bind then fetches both children and throws with the resource name of the
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;

public final class FilterIssuesDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The container a fragment is placed into; this binding only holds the reference.
     */
    @NonNull
    public final FragmentContainerView filterFragmentContainer;

    @NonNull
    public final CalnovoBottomSheetHeader header;

    private FilterIssuesDialogFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView filterFragmentContainer,
            @NonNull CalnovoBottomSheetHeader header) {
        this.rootView = rootView;
        this.filterFragmentContainer = filterFragmentContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here, so pass null and false for an unattached view;
     * attachToParent true requires a non-null parent for addView.
     */
    @NonNull
    public static FilterIssuesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_issues_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The container is checked first, so if both children are missing the message names the
     * container id.
     */
    @NonNull
    public static FilterIssuesDialogFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.filter_fragment_container_view;
            FragmentContainerView filterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterFragmentContainer == null) {
                break missingId;
            }

            id = R.id.zbsh_header;
            CalnovoBottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a wrong root type shows up only after both
            // children were found.
            return new FilterIssuesDialogFragmentBinding((LinearLayout) rootView,
                    filterFragmentContainer, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
