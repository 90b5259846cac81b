/*
 * Runs the multi-video delete on the IO dispatcher so its content resolver calls stay off the
 * caller's thread, and suspends until the delete and the refresh have finished.
 */
package app.storage

import com.jalbebex.android.app.model.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMultipleVideoFromMediaStoreCoroutine(private val viewModel: ScopedStorageViewModel, private val mediaList: MutableList<Media>) {

    suspend fun invoke()
    {
        withContext(Dispatchers.IO) {
            DeleteMultipleVideoCoroutine(mediaList, viewModel).invoke()
        }
    }

}
