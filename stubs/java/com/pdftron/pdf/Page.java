// Stand-in for PDFTron's com.pdftron.pdf.Page: one page of a PDFDoc, known only by its box (the
// stand-in renders no content).
package com.pdftron.pdf;

public class Page {
  private final Rect box;

  Page(Rect box) {
    this.box = box;
  }

  public Rect getVisibleContentBox() {
    return box;
  }
}
