/*
 * One ORMLite row per issue in the user's library, held in a plain mutable bean. ORMLite creates
 * it through the no-argument constructor and fills the annotated fields, and callers change it
 * through the setters before writing it back. Counts and ids default to 0, flags to false, and
 * texts and dates to null. status and entitlementStatus are kept as raw ints, and nothing here
 * checks their range.
 */
package com.calnovo.database_app.model.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * An issue of the user's library; publication and issue id together identify it.
 */
@DatabaseTable(tableName = "library_issue")
public class LibraryIssueTable {

    /**
     * generatedId: the database assigns this value when the row is created, so a new object holds
     * 0 until then.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    /**
     * uniqueCombo on both columns makes the pair unique, not each value alone. One issue id may
     * appear under several publications, but the database refuses a second row with the same pair.
     */
    @DatabaseField(columnName = "issue_id", uniqueCombo = true)
    private int issueId;

    @DatabaseField(columnName = "publication_id", uniqueCombo = true)
    private int publicationId;

    /**
     * Kept apart from issueId; nothing in this class relates the two.
     */
    @DatabaseField(columnName = "legacy_issue_id")
    private int legacyIssueId;

    /**
     * Held as a long, unlike the int issue and publication ids.
     */
    @DatabaseField(columnName = "entitlement_id")
    private long entitlementId;

    @DatabaseField(columnName = "checkout_id")
    private long checkoutId;

    @DatabaseField(columnName = "publication_name")
    private String publicationName;

    @DatabaseField(columnName = "name")
    private String name;

    /**
     * A separate flag from allowPdf and allowXml; nothing in this class derives one from the
     * others.
     */
    @DatabaseField(columnName = "allow")
    private boolean allow;

    @DatabaseField(columnName = "cover_image")
    private String coverImage;

    /**
     * Stored through ORMLite's default Date handling; stays null until it is set.
     */
    @DatabaseField(columnName = "cover_date")
    private Date coverDate;

    @DatabaseField(columnName = "added_at")
    private Date addedAt;

    @DatabaseField(columnName = "publish_date")
    private Date publishDate;

    /**
     * hasPdf, hasXml, allowPdf and allowXml are four independent columns, and the class keeps no
     * rule that ties them together.
     */
    @DatabaseField(columnName = "has_pdf")
    private boolean hasPdf;

    @DatabaseField(columnName = "has_xml")
    private boolean hasXml;

    @DatabaseField(columnName = "allow_pdf")
    private boolean allowPdf;

    @DatabaseField(columnName = "allow_xml")
    private boolean allowXml;

    @DatabaseField(columnName = "right_to_left")
    private boolean rightToLeft;

    /**
     * A boolean column kept apart from the int status and entitlementStatus columns; setting one
     * does not change the others.
     */
    @DatabaseField(columnName = "archived")
    private boolean archived;

    @DatabaseField(columnName = "access_type")
    private int accessType;

    /**
     * A raw int; a new object holds 0 until setStatus is called.
     */
    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "entitlement_status")
    private int entitlementStatus;

    /**
     * The field is not named synchronized because that is a Java keyword; the column and the
     * accessors keep the word.
     */
    @DatabaseField(columnName = "synchronized")
    private boolean synchronizedWithServer;

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads from the table.
     */
    public LibraryIssueTable() {
    }

    public int getId() {
        return id;
    }

    /**
     * Overwrites the generated row id, and ORMLite then treats the object as that row on update or
     * delete.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIssueId() {
        return issueId;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public int getLegacyIssueId() {
        return legacyIssueId;
    }

    public void setLegacyIssueId(int legacyIssueId) {
        this.legacyIssueId = legacyIssueId;
    }

    public long getEntitlementId() {
        return entitlementId;
    }

    public void setEntitlementId(long entitlementId) {
        this.entitlementId = entitlementId;
    }

    public long getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boolean getters follow the isX form, so allow is read by isAllow and hasPdf by isHasPdf.
     */
    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public Date getCoverDate() {
        return coverDate;
    }

    public void setCoverDate(Date coverDate) {
        this.coverDate = coverDate;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public boolean isHasPdf() {
        return hasPdf;
    }

    public void setHasPdf(boolean hasPdf) {
        this.hasPdf = hasPdf;
    }

    public boolean isHasXml() {
        return hasXml;
    }

    public void setHasXml(boolean hasXml) {
        this.hasXml = hasXml;
    }

    public boolean isAllowPdf() {
        return allowPdf;
    }

    public void setAllowPdf(boolean allowPdf) {
        this.allowPdf = allowPdf;
    }

    public boolean isAllowXml() {
        return allowXml;
    }

    public void setAllowXml(boolean allowXml) {
        this.allowXml = allowXml;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEntitlementStatus() {
        return entitlementStatus;
    }

    public void setEntitlementStatus(int entitlementStatus) {
        this.entitlementStatus = entitlementStatus;
    }

    /**
     * Reports the synchronized column, which is held in synchronizedWithServer.
     */
    public boolean isSynchronized() {
        return synchronizedWithServer;
    }

    public void setSynchronized(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }
}
