package app.view;

import java.io.File;

import app.future.Future2;

/**
 * @brief Retrieves results as a file, as bytes or as text.
 */
public interface FileStore {

    Future2<File> fetchFile(File dest);
    Future2<byte[]> fetchBytes();
    Future2<String> fetchText();

}
