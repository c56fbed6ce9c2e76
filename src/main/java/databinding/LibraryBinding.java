package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.library.presentation.view.SelectAllView;
import com.calnovo.app.library.presentation.view.custom.LockableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ten.stereophilemag.R;

/**
 * View binding of res/layout/fragment_library.xml, the library screen (LibraryFragment).
 */
public final class LibraryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar libraryProgress;

  public final SelectAllView librarySelectAll;

  public final LinearLayout librarySyncView;

  public final TabLayout libraryTabLayout;

  public final LockableViewPager libraryViewPager;

  private LibraryBinding(LinearLayout rootView, ProgressBar libraryProgress,
      SelectAllView librarySelectAll, LinearLayout librarySyncView, TabLayout libraryTabLayout,
      LockableViewPager libraryViewPager) {
    this.rootView = rootView;
    this.libraryProgress = libraryProgress;
    this.librarySelectAll = librarySelectAll;
    this.librarySyncView = librarySyncView;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LibraryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.library_progress;
      ProgressBar libraryProgress = ViewBindings.findChildViewById(rootView, id);
      if (libraryProgress == null) {
        break missingId;
      }
      id = R.id.library_select_all;
      SelectAllView librarySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (librarySelectAll == null) {
        break missingId;
      }
      id = R.id.library_sync_view;
      LinearLayout librarySyncView = ViewBindings.findChildViewById(rootView, id);
      if (librarySyncView == null) {
        break missingId;
      }
      id = R.id.library_tab_layout;
      TabLayout libraryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryTabLayout == null) {
        break missingId;
      }
      id = R.id.library_view_pager;
      LockableViewPager libraryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (libraryViewPager == null) {
        break missingId;
      }
      return new LibraryBinding((LinearLayout) rootView, libraryProgress, librarySelectAll,
          librarySyncView, libraryTabLayout, libraryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
