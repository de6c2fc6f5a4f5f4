/*
 * Guards a named resource with two lock layers. The first is a ReentrantLock shared by every
 * holder for the same lock-file path, which orders threads in this process. The second, taken only
 * when asked, is a file lock on name.lck that covers other processes. Each lock must be matched by
 * unlock on the same holder. A failure to get the file lock only logs a warning and leaves the
 * thread lock held.
 */
package app.lock;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockHolder {

    /**
     * Maps an absolute lock-file path to its ReentrantLock; access is synchronized on the map, so
     * two holders for the same path share one lock.
     */
    public static final HashMap locksByPath = new HashMap();
    public FileChannel channel;
    public final boolean exclusive;

    public final File lockFile;
    public final Lock threadLock;

    public FileLockHolder(String name, File directory, boolean exclusive) {
        this.exclusive = exclusive;
        this.lockFile = new File(directory, name.concat(".lck"));
        HashMap hashMap = locksByPath;
        String absolutePath = this.lockFile.getAbsolutePath();
        synchronized (hashMap) {
            Object obj = hashMap.get(absolutePath);
            if (obj == null) {
                obj = new ReentrantLock();
                hashMap.put(absolutePath, obj);
            }
            this.threadLock = (Lock) obj;
        }
    }

    public final void lock(boolean processLock) {
        // The thread lock is taken first, so threads in this process queue here before they touch
        // the file.
        this.threadLock.lock();

        if (processLock) {
            File file = this.lockFile;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                try {
                    // FileChannel.lock blocks until this process gets an exclusive lock on the
                    // whole file.
                    channel.lock();
                } catch (IOException e) {
                    // Closing the channel also closes its stream, so a failed attempt keeps no file
                    // open.
                    channel.close();
                    throw e;
                }
                this.channel = channel;
            } catch (IOException e) {
                // The thread lock stays held on this path, so unlock must still be called.
                this.channel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }
        }
    }

    public final void unlock() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                // Closing the channel releases the file lock, which happens before the thread lock
                // is released for the next thread.
                fileChannel.close();
            }
        } catch (IOException ignored) {
        }

        this.threadLock.unlock();
    }
}
