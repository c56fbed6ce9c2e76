// Stand-in for PDFTron's com.pdftron.common.PDFNetException (PDFTron is not served by Maven
// Central): the error type the stand-in PDF classes throw.
package com.pdftron.common;

public class PDFNetException extends Exception {
  public PDFNetException(String message) {
    super(message);
  }
}
