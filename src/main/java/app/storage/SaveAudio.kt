/*
 * Passes an existing audio file, its name and the subfolder path to SaveAudioInDeviceCoroutine on
 * the IO dispatcher; a missing file is only logged.
 */
package app.storage

import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ScopedStorageViewModel.saveAudio(audioFile: File, subFolderPath: String) {
    if (audioFile.exists()) {
        val fileName: String = audioFile.name
        withContext(Dispatchers.IO) { SaveAudioInDeviceCoroutine(this@saveAudio, subFolderPath, audioFile, fileName).invoke() }
    } else {
        AppLogger.logger.log("audio File doesn't exist")
    }
}
