/*
 * Abstracts file operations on java.io.File, exposing okio Source and Sink streams along with
 * directory creation, existence and length checks, rename and delete, so that callers can swap
 * implementations.
 */
package app.fileio;

import okio.Sink;
import okio.Source;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSystem {
    /**
     * Shared default instance for callers that need no custom implementation.
     */
    FileSystem DEFAULT = new SystemFileSystem();

    void createDirectories(File directory) throws IOException;
    long length(File file);
    boolean exists(File file);

    Source openSource(File file) throws FileNotFoundException;

    Source openSourceStream(File file) throws FileNotFoundException;
    Sink openSink(File file) throws FileNotFoundException;

    void rename(File from, File to) throws IOException;

    void deleteFile(File file) throws IOException;
}
