/*
 * Carries one issue's identifiers, page and story counts, names, download flags, reading position
 * and owner from screen to screen as a Parcelable. The Parcel constructor and writeToParcel form
 * one wire format: they must read and write the same fields in the same order. The three nullable
 * values use a sentinel or a presence byte so that null survives the trip. Identity fields are
 * final; only the two download flags and the reading position, finished flag and last mode change
 * after creation, through setters.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.util.Date;

/**
 * What the reader knows about a downloaded issue; passed to the reader activities in an Intent.
 */
public class IssueInformation implements Parcelable {
  private final int publicationId;
  private final int issueId;
  private final int issueLegacyId;
  private final int numPdfPages;
  private final int numStories;
  private final String publicationName;
  private final Date publishDate;
  private final String issueName;
  private final String coverImage;
  /**
   * Set at creation and later through its setter; isFullDownloaded is true only when this and
   * pdfDownloadCompleted are both true.
   */
  private boolean htmlDownloadCompleted;
  private boolean pdfDownloadCompleted;
  private final boolean allowHtml;
  private final boolean allowPdf;
  /**
   * A boxed Integer so it can be null; it is parcelled behind a presence byte.
   */
  private Integer lastItemRead;
  private boolean finishedReading;
  /**
   * May be null; it is parcelled as its ordinal, or as -1 for null.
   */
  private ReadMode lastReaderMode;
  private final String basePath;
  private final boolean rightToLeft;
  private final int ownerType;
  private final long ownerId;

  public IssueInformation(int publicationId, int issueId, int issueLegacyId, int numPdfPages,
      int numStories, String publicationName, Date publishDate, String issueName,
      String coverImage, boolean htmlDownloadCompleted, boolean pdfDownloadCompleted,
      boolean allowHtml, boolean allowPdf, Integer lastItemRead, boolean finishedReading,
      ReadMode lastReaderMode, String basePath, boolean rightToLeft, int ownerType, long ownerId) {
    this.publicationId = publicationId;
    this.issueId = issueId;
    this.issueLegacyId = issueLegacyId;
    this.numPdfPages = numPdfPages;
    this.numStories = numStories;
    this.publicationName = publicationName;
    this.publishDate = publishDate;
    this.issueName = issueName;
    this.coverImage = coverImage;
    this.htmlDownloadCompleted = htmlDownloadCompleted;
    this.pdfDownloadCompleted = pdfDownloadCompleted;
    this.allowHtml = allowHtml;
    this.allowPdf = allowPdf;
    this.lastItemRead = lastItemRead;
    this.finishedReading = finishedReading;
    this.lastReaderMode = lastReaderMode;
    this.basePath = basePath;
    this.rightToLeft = rightToLeft;
    this.ownerType = ownerType;
    this.ownerId = ownerId;
  }

  /**
   * Must mirror writeToParcel field for field: one read out of order shifts every later value, so
   * change both methods together.
   */
  protected IssueInformation(Parcel in) {
    publicationId = in.readInt();
    issueId = in.readInt();
    issueLegacyId = in.readInt();
    numPdfPages = in.readInt();
    numStories = in.readInt();
    publicationName = in.readString();
    long date = in.readLong();
    // -1 is the null marker written by writeToParcel; any other value is milliseconds since the
    // epoch.
    publishDate = date == -1L ? null : new Date(date);
    issueName = in.readString();
    coverImage = in.readString();
    htmlDownloadCompleted = in.readByte() != 0;
    pdfDownloadCompleted = in.readByte() != 0;
    allowHtml = in.readByte() != 0;
    allowPdf = in.readByte() != 0;
    // The presence byte decides whether an int follows; 0 means null, and then no int is read.
    lastItemRead = in.readByte() == 0 ? null : in.readInt();
    finishedReading = in.readByte() != 0;
    int mode = in.readInt();
    // A non-negative value indexes ReadMode.values(), so 0 restores the first declared mode.
    lastReaderMode = mode == -1 ? null : ReadMode.values()[mode];
    basePath = in.readString();
    rightToLeft = in.readByte() != 0;
    ownerType = in.readInt();
    ownerId = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(publicationId);
    dest.writeInt(issueId);
    dest.writeInt(issueLegacyId);
    dest.writeInt(numPdfPages);
    dest.writeInt(numStories);
    dest.writeString(publicationName);
    dest.writeLong(publishDate == null ? -1L : publishDate.getTime());
    dest.writeString(issueName);
    dest.writeString(coverImage);
    dest.writeByte((byte) (htmlDownloadCompleted ? 1 : 0));
    dest.writeByte((byte) (pdfDownloadCompleted ? 1 : 0));
    dest.writeByte((byte) (allowHtml ? 1 : 0));
    dest.writeByte((byte) (allowPdf ? 1 : 0));
    // Writes byte 1 and then the value, so 7 becomes byte 1 and int 7; null is only byte 0.
    if (lastItemRead == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(lastItemRead);
    }
    dest.writeByte((byte) (finishedReading ? 1 : 0));
    // Writes the ordinal or -1; -1 never collides with an ordinal, because ordinals start at 0.
    dest.writeInt(lastReaderMode == null ? -1 : lastReaderMode.ordinal());
    dest.writeString(basePath);
    dest.writeByte((byte) (rightToLeft ? 1 : 0));
    dest.writeInt(ownerType);
    dest.writeLong(ownerId);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * Android uses this static CREATOR to rebuild instances, single or as arrays, from a parcel.
   */
  public static final Creator<IssueInformation> CREATOR = new Creator<IssueInformation>() {
    @Override
    public IssueInformation createFromParcel(Parcel in) {
      return new IssueInformation(in);
    }

    @Override
    public IssueInformation[] newArray(int size) {
      return new IssueInformation[size];
    }
  };

  public int getPublicationId() { return publicationId; }

  public int getIssueId() { return issueId; }

  public int getIssueLegacyId() { return issueLegacyId; }

  public int getNumPdfPages() { return numPdfPages; }

  public int getNumStories() { return numStories; }

  public String getPublicationName() { return publicationName; }

  public Date getPublishDate() { return publishDate; }

  public String getIssueName() { return issueName; }

  public String getCoverImage() { return coverImage; }

  /**
   * Same value as getCoverImage.
   */
  public String getIssueCover() { return coverImage; }

  public boolean getHtmlDownloadCompleted() { return htmlDownloadCompleted; }

  public void setHtmlDownloadCompleted(boolean htmlDownloadCompleted) { this.htmlDownloadCompleted = htmlDownloadCompleted; }

  public boolean getPdfDownloadCompleted() { return pdfDownloadCompleted; }

  public void setPdfDownloadCompleted(boolean pdfDownloadCompleted) { this.pdfDownloadCompleted = pdfDownloadCompleted; }

  public boolean getAllowHtml() { return allowHtml; }

  /**
   * Same value as getAllowHtml.
   */
  public boolean isAllowHtml() { return allowHtml; }

  public boolean isAllowPdf() { return allowPdf; }

  /**
   * Downloaded when both the stories and the PDF pages have no pending files.
   */
  public boolean isFullDownloaded() { return htmlDownloadCompleted && pdfDownloadCompleted; }

  /**
   * Null unless a value was set or parcelled.
   */
  public Integer getLastItemRead() { return lastItemRead; }

  public void setLastItemRead(Integer lastItemRead) { this.lastItemRead = lastItemRead; }

  public boolean isFinishedReading() { return finishedReading; }

  public void setFinishedReading(boolean finishedReading) { this.finishedReading = finishedReading; }

  public ReadMode getLastReaderMode() { return lastReaderMode; }

  public void setLastReaderMode(ReadMode lastReaderMode) { this.lastReaderMode = lastReaderMode; }

  public String getBasePath() { return basePath; }

  public boolean isRightToLeft() { return rightToLeft; }

  public int getOwnerType() { return ownerType; }

  public long getOwnerId() { return ownerId; }
}
