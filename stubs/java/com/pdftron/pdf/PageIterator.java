// Stand-in for PDFTron's com.pdftron.pdf.PageIterator: a position (1-based) in a PDFDoc.
package com.pdftron.pdf;

public class PageIterator {
  final int position;

  PageIterator(int position) {
    this.position = position;
  }
}
