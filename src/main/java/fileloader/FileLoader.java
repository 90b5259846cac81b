package fileloader;

import androidx.annotation.NonNull;

import g1.d_2;
import g1.e_2;

import j1.l_2;

import java.io.File;

public class FileLoader implements e_2 {

    @Override
    public boolean a(@NonNull Object source, @NonNull d_2 decodeOptions) {
        return true;
    }

    @Override
    public l_2 b(@NonNull Object source, int width, int height,
            @NonNull d_2 decodeOptions) {
        // Width and height are ignored.
        return new FileResource((File) source);
    }
}
