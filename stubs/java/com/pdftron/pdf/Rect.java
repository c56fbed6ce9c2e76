// Stand-in for PDFTron's com.pdftron.pdf.Rect: a page box in PDF units.
package com.pdftron.pdf;

public class Rect {
  public double x1;
  public double y1;
  public double x2;
  public double y2;

  public Rect(double x1, double y1, double x2, double y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }
}
