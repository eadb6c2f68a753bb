/*
 * Carries out FileSystem operations with java.io.File and Okio, turning File's false results into
 * IOExceptions that name the path.
 */
package app.fileio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The platform file system, through java.io.File.
 */
public class SystemFileSystem implements FileSystem {

    @Override
    public void createDirectories(File directory) throws IOException {
        // mkdirs also returns false when the directory already exists, so an existing directory is
        // checked first and is not reported as a failure.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("failed to create directory " + directory);
        }
    }

    @Override
    public long length(File file) {
        return file.length();
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public Source openSource(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    @Override
    public Source openSourceStream(File file) throws FileNotFoundException {
        return Okio.source(new FileInputStream(file));
    }

    @Override
    public Sink openSink(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    @Override
    public void rename(File from, File to) throws IOException {
        // Any file at the target is removed first, so rename replaces it instead of depending on
        // how renameTo treats an existing target.
        deleteFile(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }

    @Override
    public void deleteFile(File file) throws IOException {
        // A false delete is only an error while the file still exists: deleting a missing file
        // passes, while a non-empty directory throws.
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }
}
