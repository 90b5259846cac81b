/*
 * Keeps a log in one file of fixed size, writing over the start once the end is reached, so only
 * the latest bytes remain. Opening and writing both take one fair write lock that every instance
 * shares. write opens the file itself when open was not called first. After an I/O error it closes
 * and reopens the file, seeking to the offset kept in position.
 */
package app.config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircularFileWriter {
    public String filePath;
    public RandomAccessFile file;
    /**
     * Bytes written so far, modulo the capacity in bytes. It is read only to seek after opening or
     * reopening.
     */
    public long position;
    /**
     * In kilobytes: each size check multiplies it by 1024.
     */
    public long capacity;

    /**
     * Static, so writers for different files still wait on each other; fairness hands the lock out
     * roughly in arrival order.
     */
    public static final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock(true /*fair*/);

    public CircularFileWriter(File log) {
        // 3072 × 1024 gives a limit of 3,145,728 bytes.
        this.capacity = 3072; // 3MB
        this.file = null;
        this.filePath = null;
        if (log != null) {
            this.filePath = log.getAbsolutePath();
        }
        position = 0;
    }

    public void open() throws FileNotFoundException {
        try {
            LOCK.writeLock().lock();
            this.file = new RandomAccessFile(this.filePath, "rw");
            if (position > 0) {
                try {
                    file.seek(position);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            LOCK.writeLock().unlock();
        }
    }

    public void write(byte[] buffer, int offset, int length)
            throws FileNotFoundException {
        try {
            LOCK.writeLock().lock();

            if (file == null) {
                file = new RandomAccessFile(filePath, "rw");
                position = 0;
            }
            try {
                // The file pointer, not the field of the same name, decides the wrap. Example:
                // pointer 3,145,700 and length 100 give remainingCapacity 28, so 28 bytes end the
                // file and 72 start it again.
                long position = file.getFilePointer();
                if (position + length > capacity * 1024) {
                    // wrap around to the start of the file once capacity is reached
                    int remainingCapacity = (int) ((capacity * 1024) - position);
                    file.write(buffer, offset, remainingCapacity);
                    file.seek(0);
                    file.write(buffer, offset + remainingCapacity, length - remainingCapacity);
                } else {
                    file.write(buffer, offset, length);
                }
                // Continuing the example from a field of 3,145,700: (3,145,700 + 100) mod
                // 3,145,728 = 72.
                this.position = (this.position + length) % (capacity * 1024);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    file.close();
                } catch (IOException ec) {
                    ec.printStackTrace();
                }
                file = new RandomAccessFile(filePath, "rw");
                if (position > 0) {
                    // reopen and restore the last stored write position
                    try {
                        file.seek(position);
                    } catch (IOException ez) {
                        ez.printStackTrace();
                    }
                }

            }
        } finally {
            LOCK.writeLock().unlock();
        }
    }
}
