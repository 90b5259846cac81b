/*
 * Connects UI code to the device MediaStore for one folder tree named after the app. It queries
 * audio, image, video and thumbnail rows, publishes them through LiveData, and hands saving,
 * updating and deleting to helper routines that run on the IO dispatcher. Public entry points
 * launch coroutines in viewModelScope and switch to Dispatchers.IO for content-resolver work.
 * Several deletions then re-run a query so the LiveData lists show the change. Every query builds
 * its folder from appBrand and fileUtils.subFolderName, and video rows are paired with thumbnail
 * images by a derived file name before videosLiveData is posted.
 */
package app.storage

import android.app.Application
import android.content.ContentUris
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.MediaStorage
import app.config.PermissionUtils
import logging.AppLogger
import com.jalbebex.android.app.model.Media
import com.jalbebex.android.app.model.Thumbnail
import com.jalbebex.care.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * application supplies the content resolver and the brand string resource. fileUtils.subFolderName
 * is read again on every query rather than cached, so a new value takes effect on the next load.
 * Both are internal, so other code in the same module can read them, including the helpers that
 * receive this view model as an argument.
 */
class ScopedStorageViewModel @Inject constructor(
    internal val application: Application,
    internal val fileUtils: MediaStorage
) : ViewModel() {

    /**
     * In Java regex, [_[wp]] is a union class matching '_', 'w' or 'p'. The pattern matches any
     * number of "_digit" pairs, then any number of those characters, then a dot. Because every
     * part before the dot is optional, find() succeeds on any name that contains a dot. For
     * "clip_record_1.mp4", the leftmost match is "_1.", which queryVideoAndThumbnails replaces
     * with ".".
     */
    val subClipPattern =
        Pattern.compile("""(_\d{1})*[_[wp]]*(\.)""")

    @JvmField val deleteRequest: MutableLiveData<IntentSender> = MutableLiveData()
    @JvmField val deleteRequests: MutableLiveData<List<IntentSender?>> = MutableLiveData()
    /**
     * Posted by loadImages with the result of queryImagesFromDevice. It is read back by getImages
     * and getSelectedImage, and stays null until the first post is delivered.
     */
    @JvmField val imagesLiveData: MutableLiveData<List<Media>> = MutableLiveData()


    /**
     * IntentSender holders for video deletion, exposed as plain public fields in the same way as
     * the image ones.
     */
    @JvmField val videoDeleteRequest:MutableLiveData<IntentSender> = MutableLiveData()
    @JvmField val videoDeleteRequests: MutableLiveData<List<IntentSender>> = MutableLiveData()
    /**
     * In this class it is posted only by queryVideoAndThumbnails, after each video row has been
     * paired with its thumbnail. A failed query leaves the previous list in place.
     */
    @JvmField val videosLiveData: MutableLiveData<List<Media>> = MutableLiveData()

    /**
     * Positions into imagesLiveData and videosLiveData, used by getSelectedImage and
     * getSelectedVideo. Both getters dereference these with !!, so an index must be set before
     * either getter is called.
     */
    @JvmField val imageIndex: MutableLiveData<Int> = MutableLiveData()
    @JvmField val videoIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * audioDeleteRequests holds a single IntentSender, not a list, unlike the image and video list
     * holders.
     */
    @JvmField val audioDeleteRequest: MutableLiveData<IntentSender> = MutableLiveData()
    @JvmField val audioDeleteRequests: MutableLiveData<IntentSender> = MutableLiveData()

    /**
     * A list whose entries may be null, matching the element type of deleteRequests and
     * thumbnailsLiveData.
     */
    @JvmField val mediaDeleteRequests: MutableLiveData<List<IntentSender?>> = MutableLiveData()


    /**
     * Read once from resources when the view model is constructed. It becomes the brand folder
     * segment in every path built by the query methods, for example "Music/B/..." when the
     * resource value is "B".
     */
    internal val appBrand: String = application.getString(R.string.app_brand)


    /**
     * Posted by loadAudios with the result of queryAudioFromDevice, and read back through
     * getAudios.
     */
    @JvmField val audiosLiveData: MutableLiveData<List<Media>> = MutableLiveData()
    /**
     * Its element type is IntentSender, not Thumbnail. queryThumbnailImages returns its list
     * directly to its caller instead of posting it here.
     */
    @JvmField val thumbnailsLiveData: MutableLiveData<List<IntentSender?>> = MutableLiveData()

    /**
     * Single IntentSender holder, with the same element type as deleteRequest.
     */
    @JvmField val selectedDeleteRequest: MutableLiveData<IntentSender> = MutableLiveData()

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared. The
     * public parameter order (flag, then path) differs from saveVideoInDevice's order (path, then
     * flag); the call maps each argument by name.
     */
    fun saveVideo(
        file:File,
        deleteExistingMediaStore:Boolean,
        path: String
    ) {
        viewModelScope.launch {
            saveVideoInDevice(file, path,deleteExistingMediaStore)
        }
    }

    /**
     * Runs on whatever dispatcher launched it until the withContext switch. The file name is taken
     * before that switch and passed separately from the File itself.
     */
    private suspend fun saveVideoInDevice(
        file: File,
        path: String,
        deleteExistingMediaStore: Boolean
    ) {
        val name = file.name
        withContext(Dispatchers.IO) {
            // The helper receives this view model, so it can reach appBrand, fileUtils and the
            // LiveData fields. The IO context lasts until execute() returns.
            SaveVideoInDevice(
                file,
                path,
                this@ScopedStorageViewModel,
                name,
                deleteExistingMediaStore
            ).execute()
        }
    }

    /**
     * Uses the value setter, not postValue. LiveData.setValue must be called on the main thread,
     * so this method must be too.
     */
    fun setImageIndex(imageIndexLive: Int) {
        imageIndex.value = imageIndexLive
    }
/**
 * Main-thread only, for the same reason as setImageIndex.
 */
fun setVideoIndex(videoIndexLive: Int) {
        videoIndex.value = videoIndexLive
    }
    /**
     * Fire-and-forget: this returns at once. The update and the audio reload follow inside the
     * launched coroutine.
     */
    fun updateAudio(
        file: File,
        folderName: String,
        uriToBeUpdated:Uri
    ) {
        viewModelScope.launch {

            updateAudioInDevice(file, folderName, uriToBeUpdated)

        }
    }

    /**
     * The order matters. The update finishes on IO first, then the audio list for subFolderName is
     * reloaded, so the reload sees the updated row.
     */
    private suspend fun updateAudioInDevice(
        file: File,
        subFolderName: String,
        uriToBeUpdated: Uri?,
    ) {

        withContext(Dispatchers.IO) {
            // Resolves to a two-argument overload taking (Uri?, File). It is not a recursive call
            // to this three-argument method.
            updateAudioInDevice(
                uriToBeUpdated,
                file

            )

        }
        // loadAudios launches its own coroutine, so this function returns before audiosLiveData
        // has been posted.
        loadAudios(subFolderName)

    }

    /**
     * Fire-and-forget wrapper. The coroutine is cancelled with viewModelScope.
     */
    fun updateVideo(
        file: File,
        folderName: String,
        uriToBeUpdated:Uri
    ) {
        viewModelScope.launch {

            updateVideoInDevice(file, folderName, uriToBeUpdated)

        }
    }

    /**
     * Unlike updateAudioInDevice, this body does not reload any list once the helper finishes.
     */
    private suspend fun updateVideoInDevice(
        file: File,
        subFolderName: String,
        uriToBeUpdated: Uri?,
    ) {

        withContext(Dispatchers.IO) {
            // The helper receives the target Uri (which may be null), this view model and the
            // replacement file.
            UpdateVideoInDevice(
                uriToBeUpdated,
                this@ScopedStorageViewModel,
                file
            ).execute()

        }

    }

    /**
     * A null audiosMedia stays null through the ?. call, so the helper receives null rather than
     * an empty list. Otherwise it receives a fresh mutable copy, so the caller's list is never
     * modified.
     */
    fun deleteAudio(audiosMedia: List<Media>?, folderName: String) {
        viewModelScope.launch {
            // Filled in by the deletion block with the pending delete request
            val deleteRequestRef = Ref.ObjectRef<IntentSender>()
            // A fresh list for each call, handed to the helper to collect IntentSender entries,
            // which may be null. It is created outside the IO block.
            val deleteRequestList = ArrayList<IntentSender?>()

            withContext(Dispatchers.IO) {
                // Runs with invoke() inside the IO context. No list is reloaded after this block
                // returns.
                DeleteAudioBySelectingCoroutine(
                    audiosMedia?.toMutableList(),
                    deleteRequestList,
                    this@ScopedStorageViewModel,
                    folderName
                ).invoke()
            }

        }
    }

    /**
     * Fire-and-forget wrapper. The refresh that follows the deletion happens inside
     * deleteImageFile.
     */
    fun deleteGalleryImage(mediaItemToBeDeleted: Media, needThumbDelete: Boolean) {
        viewModelScope.launch {
            deleteImageFile(mediaItemToBeDeleted, needThumbDelete)
        }
    }


    /**
     * Deletion first, then a refresh. Which list is refreshed depends on needThumbDelete.
     */
    private suspend fun deleteImageFile(
        mediaToBeDeleted: Media?,
        needThumbDelete: Boolean
    ) {
        // Created for each call and passed into the three-argument deleteImageFile overload that
        // runs inside the IO context.
        val deleteRequestRef = Ref.ObjectRef<IntentSender?>()
        withContext(Dispatchers.IO) {
            deleteImageFile(
                mediaToBeDeleted,
                deleteRequestRef,
                needThumbDelete
            )
        }
        // With needThumbDelete false, only the image list is reloaded. With true, the video list
        // is rebuilt instead, so a deleted thumbnail no longer pairs with its video. Both
        // refreshes use fileUtils.subFolderName, not a caller-supplied folder.
        if(!needThumbDelete){
            loadImages(fileUtils.subFolderName)

        }else{
            queryVideoAndThumbnails(fileUtils.subFolderName)
        }
    }

    /**
     * Fire-and-forget wrapper over deleteMultipleImageFile.
     */
    fun deleteMultipleGalleryImage(selectedImages: List<Media>?, needThumbDelete: Boolean) {
        viewModelScope.launch {
            deleteMultipleImageFile(selectedImages,needThumbDelete)

        }
    }

    /**
     * Collects request entries in a new list for each call, then refreshes the same way as
     * deleteImageFile.
     */
    private suspend fun deleteMultipleImageFile(mediaToBeDeleted: List<Media>?,needThumbDelete: Boolean){
        val deleteRequestList = ArrayList<IntentSender?>()

        withContext(Dispatchers.IO) {

            // orEmpty turns a null selection into an empty list, and toMutableList hands the
            // helper a copy rather than the caller's list.
            deleteMultipleImageFile(
                mediaToBeDeleted.orEmpty().toMutableList(), deleteRequestList, needThumbDelete
            )
        }
        // Same refresh choice as deleteImageFile: images when needThumbDelete is false, videos
        // paired with thumbnails when it is true.
        if(!needThumbDelete){
            loadImages(fileUtils.subFolderName)

        }else{
            queryVideoAndThumbnails(fileUtils.subFolderName)
        }

    }

    /**
     * Unlike the image deletions, this does not reload any list once the helper finishes.
     */
    private suspend fun deleteVideoFileFromMediaStore(
        mediaItemToBeDeleted: Media?,
        needThumbDelete: Boolean
    ) {
        // A new reference for each call, passed into deleteVideo inside the IO context.
        val deleteRequestRef = Ref.ObjectRef<IntentSender?>()
        withContext(Dispatchers.IO) {
            deleteVideo(
                mediaItemToBeDeleted,
                deleteRequestRef,
                needThumbDelete
            )
        }
    }
    /**
     * Always passes needThumbDelete as true. Use deleteVideoFromMediaStore to choose the flag.
     */
    fun deleteMediaStoreVideo(mediaItem: Media) {
        viewModelScope.launch {

            deleteVideoFileFromMediaStore(mediaItem,true)

        }
    }

    /**
     * Same as deleteMediaStoreVideo, except the caller decides needThumbDelete.
     */
    fun deleteVideoFromMediaStore(mediaItem: Media, needThumbDelete: Boolean) {
        viewModelScope.launch {

            deleteVideoFileFromMediaStore(mediaItem,needThumbDelete)

        }
    }

    /**
     * The query switches to IO itself. postValue then delivers the list to observers later on the
     * main thread, so audiosLiveData.value may still hold the old list right after this call.
     */
    fun loadAudios(folderName: String) {
        viewModelScope.launch {
            audiosLiveData.postValue(queryAudioFromDevice(folderName))
            AppLogger.log(("list of audios" + audiosLiveData).toString())
        }
    }

    /**
     * Returns the last delivered value, which is null before any load has been delivered. Because
     * postValue is asynchronous, a load that was just started may not be reflected yet.
     */
    fun getAudios(): List<Media>? {
        return audiosLiveData.value
    }

    fun getImages(): List<Media>? {
        return imagesLiveData.value
    }

    fun getVideos(): List<Media>? {
        return videosLiveData.value
    }

    fun loadImages(folderName: String) {
        viewModelScope.launch {
            imagesLiveData.postValue(queryImagesFromDevice(
                folderName,
            ))
            AppLogger.log(("" + imagesLiveData).toString())

        }
    }

    /**
     * Exact, case-sensitive match on an extension without its dot. "mp4" gives "video/mp4", "flv"
     * gives "video/x-flv", and anything else, including "MP4" or ".mp4", gives an empty string.
     */
    fun getMimeType(extension: String): String {
        var type = ""

        if (extension == "flv") {
            type = "video/x-flv"
        } else if (extension == "mp4") {
            type = "video/mp4"
        }
        return type
    }

    /**
     * Returns null when no image list has been delivered yet. It throws NullPointerException if
     * imageIndex was never set, and IndexOutOfBoundsException if the index is outside the current
     * list.
     */
    fun getSelectedImage(): Media? {

        return imagesLiveData.value?.get(imageIndex.value!!)
    }

    /**
     * Same rules as getSelectedImage, applied to videosLiveData and videoIndex.
     */
    fun getSelectedVideo(): Media? {

        return videosLiveData.value?.get(videoIndex.value!!)
    }

    /**
     * Builds the video list for currentSubFolder, then attaches to each video the first thumbnail
     * whose name equals the name derived from the video's name. The cost is videos × thumbnails
     * comparisons. The result is posted from the IO thread with postValue.
     */
    suspend fun queryVideoAndThumbnails(currentSubFolder: String?) {
        withContext(Dispatchers.IO) {
            try {
                // Both queries are suspend functions that switch to IO themselves. Here they run
                // one after the other inside this IO block.
                val videosMedia = queryVideosFromDevice(currentSubFolder)
                // Thumbnails always come from fileUtils.subFolderName, whatever currentSubFolder
                // is.
                val imagesMedia = queryThumbnailImages()
                // The expected thumbnail name depends only on the video, yet it is recomputed for
                // every thumbnail in the inner loop.
                for (video in videosMedia) {
                    for (image in imagesMedia) {
                        // Thumbnail name expected for this video file
                        var videoThumbName = ""
                        // For .flv files: "clip_record_1.flv" loses "_1", then "_record", then
                        // gets ".png", giving "clip.png". A plain "clip.flv" matches only at the
                        // bare dot, keeps its name through replaceFirst, and also ends as
                        // "clip.png".
                        if (video.name.endsWith(".flv")) {
                            if (subClipPattern.matcher(video.name).find()){
                            videoThumbName = subClipPattern.matcher(video.name).replaceFirst(".")
                                .replace("_record","").replace(".flv",".png")
                            }else{
                                // Reached only when the pattern finds no match, which needs a name
                                // with no dot. A name ending in ".flv" always contains one.
                                videoThumbName = video.name.replace(".flv", ".jpg")
                            }
                        } else if (video.name.endsWith(".mp4")) {
                            // Same derivation for .mp4: "clip_w.mp4" loses "_w" and becomes
                            // "clip.png". Videos with any other extension keep an empty expected
                            // name.
                            if (subClipPattern.matcher(video.name).find())
                                videoThumbName = subClipPattern.matcher(video.name).replaceFirst(".")
                                    .replace("_record","").replace(".mp4",".png")
                            else
                                videoThumbName = video.name.replace(".mp4", ".jpg")
                        }

                        // Exact, case-sensitive comparison against the thumbnail's display name.
                        if (videoThumbName == image.name) {

                            video.thumbUri = image.uri
                            video.thumbName = image.name
                            video.thumbId = image.id
                            // Stops at the first thumbnail that matches. The thumbnail query sorts
                            // by DATE_MODIFIED descending, so the most recently modified match
                            // wins. Videos with no match keep the thumbnail values they were
                            // created with.
                            break
                        }


                    }
                }
                // Posted only when both queries and the pairing finish without an exception.
                videosLiveData.postValue(videosMedia)
            }catch (e:Exception){
            // On any exception the stack trace is printed and nothing is posted, so observers keep
            // the previous list.
            e.printStackTrace()
        }
        }
}

    /**
     * Launches the rebuild that pairs videos with thumbnails. The log call runs after it returns,
     * but postValue may not have been delivered yet.
     */
    fun loadVideos(folderName: String) {
        viewModelScope.launch {
            queryVideoAndThumbnails(folderName)
            AppLogger.log(("" + videosLiveData).toString())
        }
    }

    /**
     * Returns a new list on every call, filled inside the IO block. An empty list means either no
     * matching rows or a null cursor.
     */
    suspend fun queryAudioFromDevice(currentSubFolder: String?): List<Media> {
        val audiosList = mutableListOf<Media>()
        withContext(Dispatchers.IO){
        // When this returns true, rows are filtered by exact RELATIVE_PATH. Otherwise they are
        // filtered by a LIKE pattern on the DATA column.
        if (PermissionUtils.isSdkHigherThan9()) {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.RELATIVE_PATH,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.MIME_TYPE,
            )
            // With appBrand "B", subFolderName "S" and currentSubFolder "f", this gives
            // "Music/B/S/f/". A null currentSubFolder is concatenated as the text "null". The
            // trailing separator is needed because RELATIVE_PATH values end with one.
            val dirToSearch = Environment.DIRECTORY_MUSIC + File.separator + appBrand +
                    File.separator + fileUtils.subFolderName + File.separator + currentSubFolder + File.separator
            // Equality matches only files directly in that folder. Files in deeper subfolders are
            // excluded.
            val selection = MediaStore.Audio.Media.RELATIVE_PATH + " = ?"
            val selectionArgs = arrayOf(dirToSearch)

            // Sorted by DATE_MODIFIED with no direction, which SQL treats as ascending, so the
            // oldest modification comes first. This branch has no try/catch, so query errors
            // propagate to the calling coroutine.
            val query = application.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                MediaStore.Audio.Media.DATE_MODIFIED
                )

            // A null cursor skips the block and leaves the list empty. use closes the cursor even
            // if reading a row throws.
            query?.use { cursor ->
                // Cache column indices.
                val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val relativePathColunm =
                    cursor.getColumnIndex(MediaStore.Audio.Media.RELATIVE_PATH)
                val nameColumn =
                    cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val sizeColumn =
                    cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                val typeColumn =
                    cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)
                val dateModifiedColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)

                while (cursor.moveToNext()) {
                    // Get values of columns for a given audio.
                    val id = cursor.getLong(idColumn)
                    // Read but not stored. The Media path slot gets an empty string on this
                    // branch.
                    val relativePath = cursor.getString(relativePathColunm)
                    val name = cursor.getString(nameColumn)
                    val size = cursor.getString(sizeColumn)
                    val type = cursor.getString(typeColumn)
                    val dateModified = cursor.getString(dateModifiedColumn)

                    // Stores column values and the contentUri in a local object
                    // that represents the media file.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id,
                    )
                    // Size and date are read with getString, so the Media fields receive their
                    // text form, for example "12345".
                    audiosList += Media(
                        id,
                        contentUri,
                        "",
                        name,
                        size,
                        type,
                        "",
                        "",
                        dateModified,
                        null,
                        null,
                        null
                    )

                }
                cursor.close()

            }
        } else{
            //         <  Build.VERSION_CODES.Q
            try {
                val collection =
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // With the same names as above, this gives "%B/S/f%". LIKE treats % as any run of
                // characters, so this is a substring match. It also matches deeper folders and
                // sibling names with that prefix, such as "f2".
                val _data =
                    "%" + appBrand + File.separator + fileUtils.subFolderName + File.separator + currentSubFolder + "%"

                val projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.MIME_TYPE,
                    MediaStore.Audio.Media.DATA
                )
                // Sorted by SIZE ascending, which differs from the DATE_MODIFIED order used on the
                // other branch.
                val query = application.contentResolver.query(
                    collection,
                    projection,
                    MediaStore.Audio.Media.DATA + " like ? ",
                    arrayOf(_data),
                    MediaStore.Audio.Media.SIZE
                )
                query?.use { cursor ->
                    // Cache column indices.
                    val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    val nameColumn =
                        cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                    val sizeColumn =
                        cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                    val typeColumn =
                        cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)
                    val dateModifiedColumn =
                        cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                    val dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                    while (cursor.moveToNext()) {
                        // Get values of columns for a given audio.
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val size = cursor.getString(sizeColumn)
                        val type = cursor.getString(typeColumn)
                        val dateModified = cursor.getString(dateModifiedColumn)
                        // The full file path from DATA fills the Media path slot on this branch.
                        val data = cursor.getString(dataColumn)

                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id

                        )


                        // Stores column values and the contentUri in a local object
                        // that represents the media file.
                        audiosList += Media(
                            id,
                            contentUri,
                            data,
                            name,
                            size,
                            type,
                            "",
                            "",
                            dateModified,
                            null,
                            null,
                            null
                        )

                    }
                    cursor.close()

                }

            } catch (e: Exception) {
                // Rows added before the exception stay in audiosList and are still returned.
                e.printStackTrace()
            }
        }

    }
        return audiosList
    }

    /**
     * Like the audio query, this picks RELATIVE_PATH equality or a DATA LIKE pattern. It returns a
     * new list that is partial or empty after a failure, never null.
     */
    suspend fun queryImagesFromDevice(currentSubFolder: String?): List<Media> {
        val imagesList = mutableListOf<Media>()
        withContext(Dispatchers.IO) {

            //     >= Build.VERSION_CODES.Q
            if (PermissionUtils.isSdkHigherThan9()) {

                // The whole branch is in try/catch, so a failing query yields whatever rows were
                // read before the error.
                try {
                    val projection = arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.RELATIVE_PATH,
                        MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Video.Media.MIME_TYPE
                    )

                    // Unlike the audio and thumbnail paths, this path has no user-folder segment;
                    // callers in this class pass fileUtils.subFolderName as currentSubFolder.
                    // Example: "Pictures/B/u/".
                    val dirToSearch =
                        Environment.DIRECTORY_PICTURES + File.separator + appBrand +
                                File.separator + currentSubFolder + File.separator
                    val selection = MediaStore.Images.Media.RELATIVE_PATH + " = ?"
                    val selectionArgs = arrayOf(dirToSearch)

                    // Sorted by _ID descending, so the most recently inserted rows come first.
                    val query = application.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        MediaStore.Images.Media._ID + " DESC "
                    )

                    query?.use { cursor ->

                        val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val relativePathColunm =
                            cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                        val nameColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        val sizeColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                        val typeColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                        val widthColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                        val heightColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                        val dateModifiedColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)

                        while (cursor.moveToNext()) {
                            // Get values of columns for a given image.
                            val id = cursor.getLong(idColumn)
                            // Unlike the video query, this branch stores RELATIVE_PATH in the
                            // Media path slot, for example "Pictures/B/u/".
                            val relativePath = cursor.getString(relativePathColunm)
                            val name = cursor.getString(nameColumn)
                            val size = cursor.getString(sizeColumn)
                            val type = cursor.getString(typeColumn)
                            val width = cursor.getString(widthColumn)
                            val height = cursor.getString(heightColumn)
                            val dateModified = cursor.getString(dateModifiedColumn)


                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id,
                            )
                            // Stores column values and the uri in a new mutable
                            // list that represents the media files list.
                         imagesList += Media(
                                id,
                                contentUri,
                                relativePath,
                                name,
                                size,
                                type,
                                width,
                                height,
                                dateModified,
                                null,
                                null,
                                null
                            )
                        }
                        cursor.close()

                        // Logged once per query, after all rows are read.
                        AppLogger.log(("Images list queried is =" + imagesList).toString())
                    }
                } catch (e: Exception) {
                    // The exception is printed and logged, and the partial list is still returned.
                    e.printStackTrace()
                    AppLogger.log(("Exception in querying images for sdk >=29" + Unit).toString())
                }
            } else {
                //        if device is < Build.VERSION_CODES.Q (29)
                try {
                    val projection = arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Video.Media.MIME_TYPE
                    )


                    // With appBrand "B" and currentSubFolder "u", this gives "%Pictures/B/u%".
                    // Because it is a substring match, it also covers deeper folders and names
                    // that start with "u".
                    val _data =
                        "%" + Environment.DIRECTORY_PICTURES + File.separator + appBrand + File.separator + currentSubFolder + "%"

                    // The same _ID descending order as the other branch. This branch stores an
                    // empty path in Media.
                    val query = application.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.DATA + " like ? ",
                        arrayOf(_data),
                        MediaStore.Images.Media._ID + " DESC  "

                    )

                    query?.use { cursor ->
                        // Cache column indices.
                        val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val nameColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        val sizeColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                        val typeColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                        val widthColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                        val heightColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                        val dateModifiedColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                        while (cursor.moveToNext()) {
                            // Get values of columns for a given image.
                            val id = cursor.getLong(idColumn)
                            val name = cursor.getString(nameColumn)
                            val size = cursor.getString(sizeColumn)
                            val type = cursor.getString(typeColumn)
                            val width = cursor.getString(widthColumn)
                            val height = cursor.getString(heightColumn)
                            val dateTaken = cursor.getString(dateModifiedColumn)

                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id,
                            )
                            // Stores column values and the contentUri in a mutable
                            // list that represents the media files.

                           imagesList += Media(
                                id,
                                contentUri,
                                "",
                                name,
                                size,
                                type,
                                width,
                                height,
                                dateTaken,
                                null,
                                null,
                                null
                            )
                        }
                        cursor.close()

                        AppLogger.log(("Images list queried is =" + imagesList).toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log(("Exception in querying images for sdk < 29" + Unit).toString())
                }
            }

            AppLogger.log(("imageslist ${imagesList}").toString())
        }
        return imagesList
    }
    /**
     * Lists thumbnail images under the brand's thumbnail folder for fileUtils.subFolderName,
     * newest modification first. queryVideoAndThumbnails uses the result to pair thumbnails with
     * videos by name.
     */
    suspend fun queryThumbnailImages(): List<Thumbnail> {
        val imagesList = mutableListOf<Thumbnail>()
        withContext(Dispatchers.IO) {

            //     >= Build.VERSION_CODES.Q
            if (PermissionUtils.isSdkHigherThan9()) {

                try {
                    val projection = arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.RELATIVE_PATH,
                        MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Video.Media.MIME_TYPE
                    )
                    // With appBrand "B" and subFolderName "S", this gives
                    // "Pictures/B/thumbnail/S/". Only files directly in that folder match.
                    val dirToSearch = (Environment.DIRECTORY_PICTURES + File.separator + appBrand +
                            File.separator + "thumbnail" + File.separator + fileUtils.subFolderName
                            + File.separator)
                    val selection = MediaStore.Images.Media.RELATIVE_PATH + " = ?"
                    val selectionArgs = arrayOf(dirToSearch)

                    // DATE_MODIFIED descending puts the most recently modified thumbnail first.
                    // That order decides which thumbnail wins when two share a name.
                    val query = application.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC "
                    )

                    // Only _ID and DISPLAY_NAME are read from the wider projection. Each Thumbnail
                    // holds the content Uri, the name and the id.
                    query?.use { cursor ->

                        val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val nameColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        while (cursor.moveToNext()) {
                            // Get values of columns for a given thumbnail.
                            val id = cursor.getLong(idColumn)
                            val name = cursor.getString(nameColumn)
                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id,
                            )
                            // Stores column values and the uri in a new mutable
                            // list that represents the media files list.
                            imagesList += Thumbnail(contentUri, name, id)
                        }
                        cursor.close()

                        AppLogger.log(("thumbnail list queried is =" + imagesList).toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log(("Exception in querying thumbnail images for sdk >=29" + Unit).toString())
                }
            } else {
                //        if device is < Build.VERSION_CODES.Q (29)
                try {
                    val projection = arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Video.Media.MIME_TYPE
                    )


                    // Gives "%B/thumbnail/S%" for the same names, a substring match on the full
                    // path.
                    val _data =
                        "%" + appBrand + File.separator + "thumbnail" +
                                File.separator + fileUtils.subFolderName + "%"

                    val query = application.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.DATA + " like ? ",
                        arrayOf(_data),
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC  "

                    )

                    query?.use { cursor ->
                        // Cache column indices.
                        val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val nameColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)

                        while (cursor.moveToNext()) {
                            // Get values of columns for a given thumbnail.
                            val id = cursor.getLong(idColumn)
                            val name = cursor.getString(nameColumn)

                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id,
                            )
                            // Stores column values and the contentUri in a mutable
                            // list that represents the media files.

                            imagesList += Thumbnail(contentUri, name, id)
                        }
                        cursor.close()

                        AppLogger.log(("thumbnail Images list queried is =" + imagesList).toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log(("Exception in querying thumbnail images for sdk < 29" + Unit).toString())
                }
            }

            AppLogger.log(("thumbnail imageslist ${imagesList}").toString())
        }
        return imagesList
    }

    /**
     * Returns a new list of video rows for currentSubFolder, newest _ID first. The list is partial
     * or empty after a caught exception. It does not post anything; queryVideoAndThumbnails posts
     * the paired result.
     */
    suspend fun queryVideosFromDevice(currentSubFolder: String?): List<Media> {
        val videosList = mutableListOf<Media>()

        withContext(Dispatchers.IO){

        //     >= Build.VERSION_CODES.Q
        if (PermissionUtils.isSdkHigherThan9()) {

            try {
                val projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.RELATIVE_PATH,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.MIME_TYPE
                )

                // With appBrand "B" and currentSubFolder "f", this gives "Movies/B/f/".
                val dirToSearch =
                    Environment.DIRECTORY_MOVIES + File.separator + appBrand + File.separator + currentSubFolder + File.separator
                val selection = MediaStore.Video.Media.RELATIVE_PATH + " = ?"
                val selectionArgs = arrayOf(dirToSearch)

                val query = application.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    MediaStore.Video.Media._ID + " DESC "
                )

                query?.use { cursor ->
                    // Cache column indices.
                    val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val relativePathColunm =
                        cursor.getColumnIndex(MediaStore.Video.Media.RELATIVE_PATH)
                    val nameColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val sizeColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                    val typeColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                    val widthColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)
                    val heightColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)
                    // Despite the variable name, the Media date slot is filled from DATE_ADDED on
                    // both branches.
                    val dateModifiedColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)

                    while (cursor.moveToNext()) {
                        // Get values of columns for a given video.
                        val id = cursor.getLong(idColumn)
                        // Read but not stored. This branch passes an empty string into the Media
                        // path slot.
                        val relativePath = cursor.getString(relativePathColunm)
                        val name = cursor.getString(nameColumn)
                        val size = cursor.getString(sizeColumn)
                        val type = cursor.getString(typeColumn)
                        val width = cursor.getString(widthColumn)
                        val height = cursor.getString(heightColumn)
                        val dateModified = cursor.getString(dateModifiedColumn)

                        // Stores column values and the contentUri in a local object
                        // that represents the media file.
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id,
                        )
                        // Stores column values and the uri in a new mutable
                        // list that represents the media files list.
                        videosList += Media(
                            id,
                            contentUri,
                            "",
                            name,
                            size,
                            type,
                            width,
                            height,
                            dateModified,
                            null,
                            null,
                            null
                        )
                    }
                    cursor.close()

                    AppLogger.log(("videos list queried is =" + videosList).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(("exception occured in querying video for sdk >=29" + Unit).toString())
            }
        } else {
            // if device is < Build.VERSION_CODES.Q (29)
            try {
                val projection = arrayOf(
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.MIME_TYPE
                )


                // Gives "%B/f%". Unlike the other branch, it has no Movies segment, so any indexed
                // video whose path contains that fragment matches.
                val _data = "%" + appBrand + File.separator + currentSubFolder + "%"

                val query = application.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Video.Media.DATA + " like ? ",
                    arrayOf(_data),
                    MediaStore.Video.Media._ID + " DESC "

                )

                query?.use { cursor ->
                    // Cache column indices.
                    val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val nameColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val sizeColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                    val typeColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                    val widthColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)
                    val heightColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)
                    // DATE_ADDED again, even though DATE_MODIFIED is also in this projection.
                    val dateModifiedColumn =
                        cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                    val intDataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)


                    while (cursor.moveToNext()) {
                        // Get values of columns for a given video.
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val size = cursor.getString(sizeColumn)
                        val type = cursor.getString(typeColumn)
                        val width = cursor.getString(widthColumn)
                        val height = cursor.getString(heightColumn)
                        val dateModified = cursor.getString(dateModifiedColumn)
                        // The full path from DATA fills the Media path slot on this branch.
                        val intData = cursor.getString(intDataColumn)
                        val data = cursor.getString(intDataColumn)

                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id,
                        )
                        // Stores column values and the contentUri in a local object
                        // that represents the media file.

                        videosList += Media(
                            id,
                            contentUri,
                            intData,
                            name,
                            size,
                            type,
                            width,
                            height,
                            dateModified,
                            null,
                            null,
                            null
                        )
                    }
                    cursor.close()

                    AppLogger.log(("Videos list queried is =" + videosList).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(("exception occured in querying video for sdk < 29" + Unit).toString())
            }
        }
    }

        // Returned after the IO block completes, whether the query succeeded or not.
        return videosList

    }

    /**
     * Delegates to saveAudio with the file and folder name inside viewModelScope. No list is
     * reloaded here.
     */
    fun copyFileToFolder(file: File, folderName: String) {
        viewModelScope.launch {
            saveAudio(
                file,
                folderName
                )
        }
    }

    /**
     * Decodes the whole file into memory first, then saves it as a new image under the file's own
     * name.
     */
    fun saveImageFromFile(
        file: File,
        deleteExistingMediaStore: Boolean,
        folderName: String,
        format: Bitmap.CompressFormat,
        needSave: Boolean
    ) {

        // decodeFile returns null for a missing or undecodable file. In that case this returns
        // without launching anything. The decode runs on the calling thread, before any coroutine
        // starts.
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path) ?: return

        viewModelScope.launch{



            // Only the file name is passed on. The saved image comes from the decoded bitmap,
            // re-encoded with format, not from a copy of the file's bytes.
            saveImage(file.name,bitmap,format, deleteExistingMediaStore, folderName,needSave)


        }

    }

    /**
     * bitmap may be null here, but saveImage requires it to be non-null.
     */
    fun saveBitmap(
        filename: String,
        bitmap: Bitmap?,
        needSave: Boolean
    ) {
        viewModelScope.launch{

            // Arguments are positional. The caller's needSave goes into saveImage's
            // deleteExistingMediaStore slot, and saveImage's own needSave is always true. The
            // format is always PNG and the folder is always fileUtils.subFolderName.
            saveImage(filename,bitmap, Bitmap.CompressFormat.PNG, needSave, fileUtils.subFolderName,true)
        }
    }

    /**
     * Precondition: bitmap and subFolderName must be non-null. The !! checks throw
     * NullPointerException inside the IO block otherwise. No list is reloaded afterwards.
     */
    private suspend fun saveImage(file: String, bitmap: Bitmap?, compress: Bitmap.CompressFormat, deleteExistingMediaStore: Boolean, subFolderName: String?, needSave: Boolean) {
        withContext(Dispatchers.IO) {
            // Receives this view model plus every option. It runs with invoke() inside the IO
            // context, in this coroutine.
            SaveImageCoroutine(
                file,
                this@ScopedStorageViewModel,
                deleteExistingMediaStore,
                subFolderName!!,
                bitmap!!,
                compress,
                needSave
            ).invoke()

        }

        }


}
