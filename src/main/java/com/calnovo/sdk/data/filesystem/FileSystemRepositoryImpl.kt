/*
 * Builds and manages an on-device folder tree for publications, issues, stories, PDFs and reader
 * assets, all rooted in a base directory that is created on first use and then cached. Each path
 * getter chains from getBaseDir: base, then "Magazines", then publication id, then issue id, then
 * the story, ads or pdfs folder, while fonts and template images sit under "Reader". Most getters
 * only build File objects without touching the disk. Folders are made by getBaseDir,
 * getPdfThumbsDir, createDirs and the methods that call createDirs. Deletion walks the tree
 * bottom-up, and story HTML is written through putContentInFile.
 */
package com.calnovo.sdk.data.filesystem

import android.content.Context
import android.os.Environment
import android.util.Log
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.reader.createStoryHtmlFileData
import com.calnovo.sdk.reader.uncompressReaderFiles
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale

private val TAG = FileSystemRepositoryImpl::class.java.simpleName

class FileSystemRepositoryImpl(private val context: Context) : FileSystemRepository {

    /**
     * Cached result of createBaseDirectory, filled by the first getBaseDir call and reused by
     * every path getter after that.
     */
    private var baseDirectory: File? = null

    override fun exists(file: File): Boolean {
        return file.exists()
    }

    override fun delete(file: File): Boolean {
        return file.delete()
    }

    /**
     * Returns issueDir itself or the nearest ancestor whose path string contains ".resources",
     * checking issueDir first.
     */
    override fun getBaseDirFromIssueDir(issueDir: File): File {
        var dir = issueDir
        while (!dir.path.contains(".resources")) {
            dir = dir.parentFile
        }
        return dir
    }

    override fun deleteDirectoryContents(directory: File): Boolean {
        var deleted = false
        if (directory.isDirectory) {
            // Only the result for the last listed entry is returned, so earlier failures do not
            // show. The result is false for an empty directory or for a path that is not a
            // directory.
            deleted = directory.listFiles()
                    .map { deleteRecursive(it) }
                    .lastOrNull() ?: false
        }
        return deleted
    }

    @Throws(IOException::class)
    override fun deleteDirectoryFiles() {
        deleteDirectoryContents(publicationsDir)
    }

    override fun removePdfFiles(publicationId: Int, issueId: Int) {
        // Only numbered page files such as 000012.pdf are removed
        getPdfDir(publicationId, issueId)
                .takeIf { it.exists() }
                ?.listFiles { pathname ->
                    pathname.isFile &&
                            pathname.name.replaceFirst("^\\d*[.]".toRegex(), "")
                                    .equals("pdf", ignoreCase = true)
                }
                ?.toList()
                ?.forEach { file ->
                    file.delete()
                }
    }

    override fun uncompressReaderFiles() {
        uncompressReaderFiles(context)
    }

    override fun getPdfDir(publicationId: Int, issueId: Int) = File(getIssueDir(publicationId, issueId), "pdfs")

    /**
     * Creates the base directory on the first call only. Later calls return the cached File, even
     * if the folder has since been deleted from disk.
     */
    override fun getBaseDir(): File {
        if (baseDirectory == null) {
            baseDirectory = createBaseDirectory()
        }
        return baseDirectory!!
    }

    /**
     * Prefers the app-specific external folder when external storage is mounted and falls back to
     * filesDir/.resources otherwise. mkdir creates only the last level, and its result is ignored.
     */
    private fun createBaseDirectory(): File {
        val state = Environment.getExternalStorageState()

        var baseDirectory: File? = null
        if (Environment.MEDIA_MOUNTED == state) {
            baseDirectory = context.getExternalFilesDir(".resources")
        }
        if (baseDirectory == null) {
            baseDirectory = File(context.filesDir, ".resources")
        }
        if (!baseDirectory.exists()) {
            baseDirectory.mkdir()
        }

        return baseDirectory
    }

    override fun getPublicationsDir() = getBaseSubDirectory("Magazines")

    override fun getPublicationDir(publicationId: Int): File =
            File(publicationsDir, publicationId.toString())

    override fun getIssueDir(publicationId: Int, issueId: Int): File =
            File(getPublicationDir(publicationId), issueId.toString())

    override fun getAdsDir(publicationId: Int, issueId: Int) =
            File(getIssueDir(publicationId, issueId), "ads")

    override fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int) =
            File(getIssueDir(publicationId, issueId), storyId.toString())

    override fun getArticleDir() =
            File(publicationsDir, "articles")

    override fun getPreviewArticleDir() =
            File(publicationsDir, "preview")

    override fun getFontsDir() =
            File(readerDir, "fonts")

    override fun getTemplateImagesDir() =
            File(readerDir, "images")

    override fun getReaderDir() = getBaseSubDirectory("Reader")

    override fun isDirectory(file: File) = file.isDirectory

    /**
     * True if the path is already a directory, otherwise the result of mkdirs. It is false when a
     * plain file already occupies the path.
     */
    override fun createDirs(file: File) = file.isDirectory || file.mkdirs()

    override fun listFiles(file: File) = file.listFiles()

    override fun getIssueFile(publicationId: Int, issueId: Int, fileName: String): File {
        return File(getIssueDir(publicationId, issueId), fileName)
    }

    override fun getAdsFile(publicationId: Int, issueId: Int, file: String): File {
        return File(getAdsDir(publicationId, issueId), file)
    }

    override fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File {
        return File(getStoryDir(publicationId, issueId, storyId), fileName)
    }

    override fun getArticleFile(publicationId: Int, issueId: Int, articleId: Int): File {
        return File(articleDir, getArticleFileName(publicationId, issueId, articleId))
    }

    override fun getPreviewArticleFile(publicationId: Int, articleId: Int): File {
        return File(previewArticleDir, getPreviewArticleFileName(publicationId, articleId))
    }

    override fun getPdfFile(publicationId: Int, issueId: Int, pageIndex: Int): File {
        // Zero-pads to six digits, so pageIndex 12 gives "000012.pdf", the same pattern that
        // removePdfFiles matches.
        val template = "%06d.pdf"
        return File(getPdfDir(publicationId, issueId), String.format(Locale.getDefault(), template, pageIndex))
    }

    override fun getPdfFullFile(publicationId: Int, issueId: Int) =
            File(getPdfDir(publicationId, issueId), "all_pages.pdf")

    /**
     * Creates the thumbs folder on demand, so a file returned by getPdfThumbFile always has an
     * existing parent unless mkdirs failed.
     */
    override fun getPdfThumbsDir(publicationId: Int, issueId: Int): File {
        val thumbs = File(getPdfDir(publicationId, issueId), "thumbs")
        if (!thumbs.exists()) {
            thumbs.mkdirs()
        }
        return thumbs
    }

    override fun getPdfThumbFile(publicationId: Int, issueId: Int, pageIndex: Int): File {
        val template = "%06d.jpg"
        return File(getPdfThumbsDir(publicationId, issueId), String.format(Locale.getDefault(), template, pageIndex))
    }

    override fun deletePublication(publicationId: Int): Boolean {
        val publication = getPublicationDir(publicationId)
        // A publication that is already absent counts as successfully deleted. The same rule
        // applies to deleteIssue.
        return !publication.exists() || deleteRecursive(publication)
    }

    override fun deleteIssue(publicationId: Int, issueId: Int): Boolean {
        val issue = getIssueDir(publicationId, issueId)
        return !issue.exists() || deleteRecursive(issue)
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * all stops at the first child that fails, leaving the remaining entries in place. A null
     * listing is treated as success.
     */
    private fun deleteRecursive(file: File): Boolean {
        val deleted = if (file.isDirectory) {
            file.listFiles()?.all { child -> deleteRecursive(child) } ?: true
        } else {
            true
        }

        return deleted && file.delete()
    }

    /**
     * Throws IllegalArgumentException for a missing path or a non-directory. Otherwise it sums
     * file lengths, recursing into subfolders, and returns 0 when the listing is null.
     */
    override fun sizeOfDirectory(directory: File): Long {
        if (!directory.exists()) {
            throw IllegalArgumentException("$directory does not exist")
        }

        if (!directory.isDirectory) {
            throw IllegalArgumentException("$directory is not a directory")
        }

        val files = directory.listFiles() ?: return 0
        return files.map { file ->
            when {
                file.isDirectory -> sizeOfDirectory(file)
                else -> file.length()
            }
        }.sum()
    }

    override fun deleteRecursively(file: File) {
        file.deleteRecursively()
    }

    override fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>): Boolean {
        // The && chain short-circuits. After the first failed createDirs, no further folders are
        // attempted and the method returns false. Folders that already exist count as created.
        var created = createDirs(getIssueDir(publicationId, issueId))
        created = created && createDirs(getAdsDir(publicationId, issueId))
        created = created && createDirs(getPdfDir(publicationId, issueId))
        for (story in stories) {
            created = created && createDirs(getStoryDir(publicationId, issueId, story.id))
        }
        return created
    }

    override fun createStoryHtmlFile(publicationId: Int, issueId: Int, storyDto: StoryDto) {
        // The work is passed to launchTask as a lambda. Any write failure is only logged by
        // putContentInFile, and nothing is returned to the caller.
        launchTask({
            val storyDir = getStoryDir(publicationId, issueId, storyDto.id)
            val storyHtmlFile = File(storyDir, "story.html")
            val newStoryHtmlFileData = createStoryHtmlFileData(storyDto.content, storyDto.template.cssList)
            putContentInFile(newStoryHtmlFileData, storyHtmlFile)
        })
    }

    /**
     * Creates missing parent folders and the file, then overwrites any earlier content, because
     * FileOutputStream truncates. toByteArray encodes as UTF-8. Every exception is caught and
     * logged rather than rethrown.
     */
    override fun putContentInFile(content: String, where: File) {
        try {
            var created = where.exists()
            if (!created) {
                val parentDirectory = where.parentFile
                createDirs(parentDirectory)
                created = where.createNewFile()
            }
            if (created) {
                val fileOutputStream = FileOutputStream(where)
                fileOutputStream.write(content.toByteArray())
                fileOutputStream.close()
            } else {
                Log.e(TAG, "Error creating index.html story file")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating index.html story file: " + e.message)
        }
    }

    // Keeps only the last path segment, without query string or fragment
    override fun getFileNameFromUrl(url: URL): String {
        var file = url.file
        val indexLastSlash = file.lastIndexOf('/')
        file = file.substring(indexLastSlash + 1)
        return file.substringBefore('?').substringBefore('#')
    }

    /**
     * Resolves against getBaseDir, so the first call here also creates the base folder.
     */
    private fun getBaseSubDirectory(directoryName: String) = File(baseDir, directoryName)

    private fun getArticleFileName(publicationId: Int, issueId: Int, articleId: Int): String{
        // The ids are joined with underscores, in the order publication, article, issue.
        // For example, 1, 23, 4 gives "article_1_23_4.html".
        return "article_" + publicationId + "_" + articleId + "_" + issueId + ".html"
    }

    /**
     * The ids are joined in the order publication, article, so 1 and 23 give "preview_1_23.html".
     */
    private fun getPreviewArticleFileName(publicationId: Int, articleId: Int): String{
        return "preview_" + publicationId + "_" + articleId + ".html"
    }
}
