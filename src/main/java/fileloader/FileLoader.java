/*
 * Decodes any source into a FileResource. handles() accepts every source and option set, and
 * decode() ignores width, height and options. decode() casts the source to File, so a source of
 * any other type throws ClassCastException.
 */
package fileloader;

import androidx.annotation.NonNull;



import java.io.File;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class FileLoader implements ResourceDecoder {

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options decodeOptions) {
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height,
            @NonNull Options decodeOptions) {
        return new FileResource((File) source);
    }
}
