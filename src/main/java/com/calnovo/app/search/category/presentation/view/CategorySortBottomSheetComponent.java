/*
 * Declares the one entry point that fills in a CategorySortBottomSheet's injected members.
 */
package com.calnovo.app.search.category.presentation.view;

public interface CategorySortBottomSheetComponent {

    void injectCategorySortBottomSheet(CategorySortBottomSheet host);
}
