/*
 * Wraps a non-null File as a Resource with a fixed size of 1. get() returns that same object,
 * getResourceClass() reports its runtime class, and recycle() releases nothing.
 */
package fileloader;


import java.io.File;
import java.util.Objects;
import com.bumptech.glide.load.engine.Resource;

public class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
