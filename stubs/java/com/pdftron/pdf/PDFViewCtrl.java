// Stand-in for PDFTron's com.pdftron.pdf.PDFViewCtrl (PDFTron is not served by Maven Central):
// a view that holds a PDFDoc, a current page and the display settings the reader sets. It draws
// nothing; taps go to the tool manager, and page changes reach the page change listeners.
package com.pdftron.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PDFViewCtrl extends ViewGroup {

  public enum PageChangeState { BEGIN, ONGOING, END }

  public enum PagePresentationMode { SINGLE, SINGLE_CONT, FACING, FACING_COVER }

  public enum PageViewMode { FIT_PAGE, FIT_WIDTH, FIT_HEIGHT, ZOOM }

  public enum ZoomLimitMode { NONE, ABSOLUTE, RELATIVE }

  public interface PageChangeListener {
    void onPageChange(int oldPage, int newPage, PageChangeState pageChangeState);
  }

  /** Receives the touches on the view. */
  public interface ToolManager {
    boolean onSingleTapConfirmed(MotionEvent event);
  }

  private final List<PageChangeListener> pageChangeListeners = new ArrayList<>();
  private final GestureDetector gestureDetector;
  private ToolManager toolManager;
  private PDFDoc doc;
  private int currentPage = 1;
  private PagePresentationMode pagePresentationMode = PagePresentationMode.SINGLE;
  private PageViewMode pageViewMode = PageViewMode.FIT_PAGE;
  private double zoom = 1.0;

  public PDFViewCtrl(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PDFViewCtrl(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        return toolManager != null && toolManager.onSingleTapConfirmed(e);
      }
    });
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }

  public ToolManager getToolManager() {
    return toolManager;
  }

  public void setToolManager(ToolManager toolManager) {
    this.toolManager = toolManager;
  }

  public PDFDoc getDoc() {
    return doc;
  }

  public void setDoc(PDFDoc doc) {
    this.doc = doc;
    currentPage = 1;
  }

  public int getPageCount() {
    return doc == null ? 0 : doc.getPageCount();
  }

  public int getCurrentPage() {
    return currentPage;
  }

  /** Pages are numbered from 1; a page outside the document is refused. */
  public boolean setCurrentPage(int pageNumber) {
    if (doc == null || pageNumber < 1 || pageNumber > doc.getPageCount()) {
      return false;
    }
    int oldPage = currentPage;
    currentPage = pageNumber;
    // Every listener gets BEGIN, ONGOING and END one after another within this single call,
    // because nothing here animates a page turn that could span the three states.
    for (PageChangeState state : PageChangeState.values()) {
      for (PageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
        listener.onPageChange(oldPage, pageNumber, state);
      }
    }
    return true;
  }

  public boolean gotoNextPage() {
    return setCurrentPage(currentPage + 1);
  }

  public boolean gotoPreviousPage() {
    return setCurrentPage(currentPage - 1);
  }

  public void addPageChangeListener(PageChangeListener listener) {
    pageChangeListeners.add(listener);
  }

  public void removePageChangeListener(PageChangeListener listener) {
    pageChangeListeners.remove(listener);
  }

  public PagePresentationMode getPagePresentationMode() {
    return pagePresentationMode;
  }

  public void setPagePresentationMode(PagePresentationMode mode) {
    pagePresentationMode = mode;
  }

  public PageViewMode getPageViewMode() {
    return pageViewMode;
  }

  public void setPageViewMode(PageViewMode mode) {
    pageViewMode = mode;
  }

  public double getZoom() {
    return zoom;
  }

  /**
   * This display setting and the ones below it are ignored here, while PDFTron applies them when
   * it renders.
   */
  public void setRenderedContentCacheSize(long megabytes) {
  }

  public void setCaching(boolean enabled) {
  }

  public void setHighlightFields(boolean highlight) {
  }

  public void setZoomLimits(ZoomLimitMode mode, double min, double max) {
  }

  public void setPageSpacing(int horizontalColumn, int verticalColumn, int horizontalPad, int verticalPad) {
  }

  public void setDrawAnnotations(boolean draw) {
  }

  public void setProgressiveRendering(boolean enabled, int initialDelay, int interval) {
  }

  public void setClientBackgroundColor(int r, int g, int b, boolean transparent) {
  }

  /**
   * This only asks Android for a layout pass, and onLayout here places nothing.
   */
  public void updatePageLayout() {
    requestLayout();
  }

  public void destroy() {
    pageChangeListeners.clear();
    toolManager = null;
  }
}
