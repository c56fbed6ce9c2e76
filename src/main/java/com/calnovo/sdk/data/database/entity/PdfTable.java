/*
 * ORMLite entity for one PDF page of an issue. The issue link has no auto refresh, so a loaded
 * page carries only the issue id. IssuesTable lists pages through its pages collection in
 * page_index order, and StoryPdfTable ties them to stories.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A PDF page of an issue.
 */
@DatabaseTable(tableName = "pdf_pages")
public class PdfTable {
  public static final String ID = "id";
  public static final String ISSUE = "issue_id";
  public static final String INDEX = "page_index";
  public static final String FOLIO = "folio";
  public static final String DOWNLOADED = "downloaded";

  @DatabaseField(generatedId = true, columnName = ID)
  private int id;

  @DatabaseField(columnName = ISSUE, foreign = true)
  private IssuesTable issue;

  /**
   * IssuesTable.pages orders by this column. The folio string is stored separately from this
   * numeric order.
   */
  @DatabaseField(columnName = INDEX)
  private int index;

  @DatabaseField(columnName = FOLIO)
  private String folio;

  @DatabaseField(columnName = "url")
  private String url;

  @DatabaseField(columnName = "thumbnail")
  private String thumbnail;

  /**
   * False for new pages until setDownloaded marks the page.
   */
  @DatabaseField(columnName = DOWNLOADED)
  private boolean downloaded;

  public PdfTable() {
  }

  public PdfTable(IssuesTable issue, int index, String folio, String url, String thumbnail) {
    this.issue = issue;
    this.index = index;
    this.folio = folio;
    this.url = url;
    this.thumbnail = thumbnail;
  }

  public int getId() { return id; }

  public IssuesTable getIssue() { return issue; }

  public int getIndex() { return index; }

  public String getFolio() { return folio; }

  public String getUrl() { return url; }

  public String getThumbnail() { return thumbnail; }

  public boolean isDownloaded() { return downloaded; }

  public void setDownloaded(boolean downloaded) { this.downloaded = downloaded; }
}
