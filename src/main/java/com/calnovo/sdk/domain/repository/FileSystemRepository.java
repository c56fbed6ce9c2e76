/*
 * Maps publication, issue, story, page and ad ids onto File paths under a base directory, and
 * wraps file checks, listing, creation and deletion. The boolean results report whether a delete
 * or create succeeded.
 */
package com.calnovo.sdk.domain.repository;

import com.calnovo.sdk.data.webservice.model.StoryDto;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * Where the reader keeps publications, issues, stories, PDF pages, ads and its own reader files.
 */
public interface FileSystemRepository {
  boolean exists(File file);

  boolean delete(File file);

  File getBaseDirFromIssueDir(File issueDir);

  boolean deleteDirectoryContents(File directory);

  /**
   * The only method declaring IOException, so callers must catch it or pass it on.
   */
  void deleteDirectoryFiles() throws IOException;

  void removePdfFiles(int publicationId, int issueId);

  void uncompressReaderFiles();

  File getPdfDir(int publicationId, int issueId);

  File getBaseDir();

  File getPublicationsDir();

  File getPublicationDir(int publicationId);

  File getIssueDir(int publicationId, int issueId);

  File getAdsDir(int publicationId, int issueId);

  File getStoryDir(int publicationId, int issueId, int storyId);

  File getArticleDir();

  File getPreviewArticleDir();

  File getFontsDir();

  File getTemplateImagesDir();

  File getReaderDir();

  boolean isDirectory(File file);

  boolean createDirs(File file);

  File[] listFiles(File file);

  File getIssueFile(int publicationId, int issueId, String fileName);

  File getAdsFile(int publicationId, int issueId, String file);

  File getStoryFile(int publicationId, int issueId, int storyId, String fileName);

  File getArticleFile(int publicationId, int issueId, int articleId);

  /**
   * Preview articles take no issueId, unlike getArticleFile.
   */
  File getPreviewArticleFile(int publicationId, int articleId);

  /**
   * Pages are addressed by pageIndex, and their thumbnails use the same index through
   * getPdfThumbFile.
   */
  File getPdfFile(int publicationId, int issueId, int pageIndex);

  File getPdfFullFile(int publicationId, int issueId);

  File getPdfThumbsDir(int publicationId, int issueId);

  File getPdfThumbFile(int publicationId, int issueId, int pageIndex);

  boolean deletePublication(int publicationId);

  boolean deleteIssue(int publicationId, int issueId);

  long sizeOfDirectory(File directory);

  void deleteRecursively(File file);

  /**
   * Builds the issue's layout from its story list and returns a boolean result.
   */
  boolean createIssueStructure(int publicationId, int issueId, List<StoryDto> stories);

  void createStoryHtmlFile(int publicationId, int issueId, StoryDto storyDto);

  void putContentInFile(String content, File where);

  /**
   * Takes a java.net.URL, not a String, so callers parse the address first.
   */
  String getFileNameFromUrl(URL url);
}
