/*
 * Adapts a SeekableInputStream to MediaDataSource. It remembers the position after each read, so
 * reads that continue where the last ended skip the seek. Any IOException or end of stream sets
 * position to -1 and returns -1.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

    public final SeekableInputStream stream;
    public long position;

    public StreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long newPosition, byte[] b, int off, int len) {
        if(len == 0)  return 0;

        if(newPosition < 0L) return -1;

        try {
            int i;
            if(position != newPosition) {
                // A target at or beyond position plus the bytes available counts as past the end;
                // for example, at 100 with 50 available, a request at 150 returns -1. After a
                // failure position is -1, so this check is skipped and the next read seeks
                // directly.
                if(position >= 0L && newPosition >= position + stream.input.available())
                    return -1;
                
                stream.seek(newPosition);
                position = newPosition;
            }
                
            // Caps the request at what the wrapped stream reports as available.
            i = len > stream.input.available() ? stream.input.available() : len;

            i = stream.read(b, off, i);
            if(i >= 0) {
                position += i;
                return i;
            }

        } catch(IOException ioexception) {}

        position = -1L;
        return -1;
    }

}
