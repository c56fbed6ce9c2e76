// Stand-in for PDFTron's com.pdftron.pdf.PDFDoc (PDFTron is not served by Maven Central): a
// document as a list of pages. A document opened from a stream holds one page of US Letter
// size; the stream's content is not parsed or rendered.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFDoc {
  private final List<Page> pages = new ArrayList<>();
  private boolean closed;

  public PDFDoc(InputStream stream) throws IOException, PDFNetException {
    if (stream == null) {
      throw new PDFNetException("No PDF stream");
    }
    stream.close();
    pages.add(new Page(new Rect(0, 0, 612, 792)));
  }

  /** No security handler is needed to read a stand-in document, so no password is accepted. */
  public boolean initStdSecurityHandler(String password) {
    return false;
  }

  public int getPageCount() {
    return pages.size();
  }

  /** Pages are numbered from 1; null when there is no such page. */
  public Page getPage(int pageNumber) {
    return pageNumber >= 1 && pageNumber <= pages.size() ? pages.get(pageNumber - 1) : null;
  }

  public PageIterator getPageIterator(int pageNumber) {
    return new PageIterator(pageNumber);
  }

  public Page pageCreate(Rect box) {
    return new Page(box);
  }

  public void pagePushBack(Page page) {
    pages.add(page);
  }

  public void pageInsert(PageIterator where, Page page) {
    pages.add(Math.max(0, Math.min(where.position - 1, pages.size())), page);
  }

  public void pageRemove(PageIterator where) {
    if (where.position >= 1 && where.position <= pages.size()) {
      pages.remove(where.position - 1);
    }
  }

  public void close() throws PDFNetException {
    closed = true;
  }
}
