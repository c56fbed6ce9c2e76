/*
 * ORMLite entity for one stored issue, keyed by the backend issue id. Reading an issue auto-loads
 * its publication row. Its stories and PDF pages come from lazy foreign collections, ordered by
 * their index columns. Download state, last reading place, reader mode, owner and last-opened time
 * can change through setters. The catalog fields are fixed by the constructor and have no setters.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.sdk.domain.model.DownloadStatus;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A stored issue: its metadata, where its files are, its download state and the last reading place.
 */
@DatabaseTable(tableName = "issues")
public class IssuesTable {
  /**
   * PdfTable and StoriesTable use this same column name for their foreign key to this table.
   */
  public static final String ID = "issue_id";
  public static final String PUBLICATION = "publication_id";
  public static final String OWNER_ID = "owner_id";
  public static final String OWNER_AUTH_TYPE = "owner_auth_type";

  /**
   * The caller supplies this id; the database does not generate it. Creating a second row with the
   * same id is rejected by the primary key.
   */
  @DatabaseField(id = true, columnName = ID)
  private int issueId;

  @DatabaseField(columnName = "issue_legacy_id")
  private int issueLegacyId;

  /**
   * Auto refresh fills in the whole publication row whenever an issue is read, at the cost of one
   * extra query per issue.
   */
  @DatabaseField(columnName = PUBLICATION, foreign = true, foreignAutoRefresh = true)
  private PublicationsTable publication;

  @DatabaseField(columnName = "name")
  private String name;

  @DatabaseField(columnName = "cover_image")
  private String coverImage;

  @DatabaseField(columnName = "publish_date")
  private Date publishDate;

  @DatabaseField(columnName = "has_pdf")
  private boolean hasPDF;

  @DatabaseField(columnName = "has_xml")
  private boolean hasXML;

  @DatabaseField(columnName = "allow_pdf")
  private boolean allowPDF;

  @DatabaseField(columnName = "allow_xml")
  private boolean allowXML;

  @DatabaseField(columnName = "use_legacy_database")
  private boolean useLegacyDatabase;

  /**
   * A DownloadStatus ordinal.
   */
  @DatabaseField(columnName = "download_status")
  private int downloadStatus = DownloadStatus.NOT_DOWNLOADED.ordinal();

  /**
   * Nullable, so null means no place has been saved yet, which differs from position 0.
   */
  @DatabaseField(columnName = "last_read_position")
  private Integer lastReadPosition;

  /**
   * By default ORMLite stores enums by constant name, so renaming a ReadMode constant stops older
   * rows from mapping back.
   */
  @DatabaseField(columnName = "last_reader_mode")
  private ReadMode lastReaderMode;

  @DatabaseField(columnName = "issue_dir")
  private String issueDir;

  /**
   * The constructor does not take this and there is no setter, so it is true only when a stored
   * row says so.
   */
  @DatabaseField(columnName = "right_to_left")
  private boolean rightToLeft;

  @DatabaseField(columnName = OWNER_ID)
  private int ownerId;

  @DatabaseField(columnName = OWNER_AUTH_TYPE)
  private int ownerAuthType;

  /**
   * Defaults to the moment the object is built. A row read from the database overwrites it with
   * the stored value.
   */
  @DatabaseField(columnName = "last_opened_date")
  private Date lastOpenedDate = new Date();

  /**
   * Lazy by ORMLite's default, so each iteration queries the stories table and returns rows sorted
   * by story_index.
   */
  @ForeignCollectionField(orderColumnName = StoriesTable.INDEX)
  private ForeignCollection<StoriesTable> stories;

  /**
   * Also lazy; it returns pages in page_index order.
   */
  @ForeignCollectionField(orderColumnName = PdfTable.INDEX)
  private ForeignCollection<PdfTable> pages;

  public IssuesTable() {
  }

  /**
   * Leaves the download status at NOT_DOWNLOADED, with no read position or reader mode.
   * rightToLeft stays false and the last-opened date is the creation time.
   */
  public IssuesTable(int issueId, int issueLegacyId, PublicationsTable publication, String name,
      String coverImage, Date publishDate, boolean hasPDF, boolean hasXML, boolean allowPDF,
      boolean allowXML, boolean useLegacyDatabase, String issueDir, int ownerId, int ownerAuthType) {
    this.issueId = issueId;
    this.issueLegacyId = issueLegacyId;
    this.publication = publication;
    this.name = name;
    this.coverImage = coverImage;
    this.publishDate = publishDate;
    this.hasPDF = hasPDF;
    this.hasXML = hasXML;
    this.allowPDF = allowPDF;
    this.allowXML = allowXML;
    this.useLegacyDatabase = useLegacyDatabase;
    this.issueDir = issueDir;
    this.ownerId = ownerId;
    this.ownerAuthType = ownerAuthType;
  }

  public int getIssueId() { return issueId; }

  public int getIssueLegacyId() { return issueLegacyId; }

  public PublicationsTable getPublication() { return publication; }

  public String getName() { return name; }

  public String getCoverImage() { return coverImage; }

  public Date getPublishDate() { return publishDate; }

  public boolean isHasPDF() { return hasPDF; }

  public boolean hasXML() { return hasXML; }

  public boolean allowPDF() { return allowPDF; }

  public boolean allowXML() { return allowXML; }

  public boolean isUseLegacyDatabase() { return useLegacyDatabase; }

  /**
   * Returns the raw ordinal, so reordering the DownloadStatus constants changes the meaning of
   * rows already stored. For example, a stored 0 maps to whichever constant is declared first.
   */
  public int getDownloadStatus() { return downloadStatus; }

  public void setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; }

  public Integer getLastReadPosition() { return lastReadPosition; }

  public void setLastReadPosition(Integer lastReadPosition) { this.lastReadPosition = lastReadPosition; }

  public ReadMode getLastReaderMode() { return lastReaderMode; }

  public void setLastReaderMode(ReadMode lastReaderMode) { this.lastReaderMode = lastReaderMode; }

  public String getIssueDir() { return issueDir; }

  public boolean isRightToLeft() { return rightToLeft; }

  public int getOwnerId() { return ownerId; }

  public void setOwnerId(int ownerId) { this.ownerId = ownerId; }

  public int getOwnerAuthType() { return ownerAuthType; }

  public void setOwnerAuthType(int ownerAuthType) { this.ownerAuthType = ownerAuthType; }

  public Date getLastOpenedDate() { return lastOpenedDate; }

  public void setLastOpenedDate(Date lastOpenedDate) { this.lastOpenedDate = lastOpenedDate; }

  /**
   * Null on an instance built with the constructor until it is read back through a DAO.
   */
  public ForeignCollection<StoriesTable> getStories() { return stories; }

  public ForeignCollection<PdfTable> getPages() { return pages; }
}
