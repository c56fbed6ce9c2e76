/*
 * ORMLite entity for story images. Each row keeps the issue id as a plain column, so all of an
 * issue's images can be found or removed without joining through stories. The story link
 * auto-refreshes, which loads the story row on every image read, one extra query per image.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image a story shows; it is downloaded into the story's directory.
 */
@DatabaseTable(tableName = "story_images")
public class StoriesImageTable {
  public static final String ISSUE_ID = "issue_id";
  public static final String STORY = "story_id";
  public static final String IMAGE_URL = "image_url";
  public static final String DOWNLOADED = "downloaded";

  @DatabaseField(generatedId = true, columnName = "id")
  private int id;

  @DatabaseField(columnName = ISSUE_ID)
  private int issueId;

  @DatabaseField(columnName = STORY, foreign = true, foreignAutoRefresh = true)
  private StoriesTable story;

  @DatabaseField(columnName = IMAGE_URL)
  private String imageUrl;

  /**
   * False when created, until setDownloaded marks the image.
   */
  @DatabaseField(columnName = DOWNLOADED)
  private boolean downloaded;

  public StoriesImageTable() {
  }

  /**
   * downloaded is not taken here, so it starts false.
   */
  public StoriesImageTable(int issueId, StoriesTable story, String imageUrl) {
    this.issueId = issueId;
    this.story = story;
    this.imageUrl = imageUrl;
  }

  public int getId() { return id; }

  public int getIssueId() { return issueId; }

  public StoriesTable getStory() { return story; }

  public String getImageUrl() { return imageUrl; }

  public boolean isDownloaded() { return downloaded; }

  public void setDownloaded(boolean downloaded) { this.downloaded = downloaded; }
}
