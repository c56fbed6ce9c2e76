/*
 * Binds an issue-options bottom sheet: a header view, five action elements (archive, delete,
 * download, remove, unarchive), an elements layout, and a size row made of a container, a label
 * and a value. Every field is a view found directly by id, with no nested bindings. So bind fails
 * only when an id is absent, or when the view found for it has an unexpected class. inflate builds
 * the layout detached and delegates to bind, which returns only when all ten views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetElement;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;

public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoBottomSheetElement itemArchive;

  @NonNull
  public final CalnovoBottomSheetElement itemDelete;

  @NonNull
  public final CalnovoBottomSheetElement itemDownload;

  @NonNull
  public final CalnovoBottomSheetElement itemRemove;

  @NonNull
  public final CalnovoBottomSheetElement itemUnarchive;

  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final LinearLayout elementsLayout;

  @NonNull
  public final CalnovoBottomSheetHeader header;

  /**
   * Parameters arrive by position from bind, so the order of the five action elements here must
   * match the order of the call's arguments.
   */
  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoBottomSheetElement itemArchive,
      @NonNull CalnovoBottomSheetElement itemDelete,
      @NonNull CalnovoBottomSheetElement itemDownload,
      @NonNull CalnovoBottomSheetElement itemRemove,
      @NonNull CalnovoBottomSheetElement itemUnarchive, @NonNull LinearLayout sizeContainer,
      @NonNull TextView sizeText, @NonNull TextView sizeValue, @NonNull LinearLayout elementsLayout,
      @NonNull CalnovoBottomSheetHeader header) {
    this.rootView = rootView;
    this.itemArchive = itemArchive;
    this.itemDelete = itemDelete;
    this.itemDownload = itemDownload;
    this.itemRemove = itemRemove;
    this.itemUnarchive = itemUnarchive;
    this.sizeContainer = sizeContainer;
    this.sizeText = sizeText;
    this.sizeValue = sizeValue;
    this.elementsLayout = elementsLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the call returns the layout's own root; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    if (attachToParent) {
      // The view is added after inflation so the binding's root stays the inflated view rather
      // than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    // Views are searched in a fixed order. For example, if bottom_sheet_item_download is missing,
    // id still holds that id when the block is left. The remove, unarchive, size, elements and
    // header lookups after it never run.
    missingId: {
      id = R.id.bottom_sheet_item_archive;
      // The generic lookup casts on assignment. A view with this id that is not a
      // CalnovoBottomSheetElement fails with ClassCastException instead of the missing-view
      // message.
      CalnovoBottomSheetElement itemArchive = ViewBindings.findChildViewById(rootView, id);
      if (itemArchive == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement itemDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemDownload == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }
      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement itemUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (itemUnarchive == null) {
        break missingId;
      }
      id = R.id.bs_size_container;
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }
      id = R.id.bs_size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }
      id = R.id.bs_size_value;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }
      id = R.id.ll_bottom_sheet_elements;
      LinearLayout elementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (elementsLayout == null) {
        break missingId;
      }
      id = R.id.zbsh_header;
      // The header is looked up last, so its absence is reported only when all nine views before
      // it exist.
      CalnovoBottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast here, after every lookup. A root that is not a LinearLayout fails only
      // once all ten children are present.
      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, itemArchive, itemDelete,
          itemDownload, itemRemove, itemUnarchive, sizeContainer, sizeText, sizeValue, elementsLayout,
          header);
    }
    // getResourceName gives the id's full "package:type/entry" name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
