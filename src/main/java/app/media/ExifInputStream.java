/*
 * Reads primitive values from a wrapped stream in a chosen byte order, big-endian by default, and
 * counts in offset how many bytes have been consumed. Integer reads assemble bytes by hand, so
 * byteOrder decides their order and may change between reads. Float and double reuse those integer
 * reads. readChar, readBoolean, readUnsignedByte and readUTF delegate to DataInputStream, which
 * ignores byteOrder. Skipping must go through skipFully to keep offset right; mark, reset and
 * skipBytes throw, and readLine returns null.
 */
package app.media;


import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifInputStream extends InputStream implements DataInput {

    /**
     * These constants are compared by reference with byteOrder; ByteOrder has only these two
     * instances, so identity is exact.
     */
    public static final ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder bigEndian = ByteOrder.BIG_ENDIAN;
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    /**
     * Allocated on first fallback in skipFully and reused; its 8192 bytes cap each fallback read.
     */
    public byte[] skipBuffer;
    public final DataInputStream input;
    /**
     * Bytes consumed since construction, advanced by every read and skipFully.
     */
    public int offset;
    
    public ExifInputStream(InputStream stream) {
        this(stream, ByteOrder.BIG_ENDIAN);
    }
    
   public ExifInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }
    
    public ExifInputStream(InputStream stream, ByteOrder byteOrder) {
        input = new DataInputStream(stream);
        input.mark(0);
        offset = 0;
        this.byteOrder = byteOrder;
    }
    
    // Falls back to reading into a scratch buffer when skip() makes no progress.
    public final void skipFully(int n) throws IOException {
        int skipped = 0;
        do {
            if(skipped >= n) 
                break;
           int net = (int)input.skip(n - skipped);
            if(net <= 0) {
                if(skipBuffer == null)
                    skipBuffer = new byte[8192];
                
                // Example: n = 10 with skip returning 0 reads up to 10 bytes here; a short read of
                // 4 loops again for the remaining 6.
                int temp = Math.min(8192, n - skipped);
                net = input.read(skipBuffer, 0, temp);
                if (net == -1) {
                    // Only end of stream aborts the loop; a zero skip followed by a successful
                    // read keeps going.
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
            }
            skipped += net;
        } while(true);
        
        // Added once, after all n bytes are gone, so an EOFException leaves offset unchanged; n of
        // zero or less skips nothing.
        offset += skipped;
    }    
    
    @Override
    public final int available() throws IOException {
        return input.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
      int value = input.read();
      // -1 at the end of the stream consumed nothing.
      if(value >= 0) ++offset;
      return value;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++offset;
        return input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++offset;
        int value = input.read();
        // read() gives -1 at end of stream; any other value is 0 to 255, and the cast keeps it
        // signed, so 0xFF becomes -1.
        if(value < 0) {
            throw new java.io.EOFException();
        }
        
        return (byte)value;
    }

    @Override
    public final char readChar() throws IOException {
        // DataInputStream reads the char big-endian whatever byteOrder says.
        offset += 2;
        return input.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so offset rises by 8 and byteOrder applies to the bits.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        // Goes through readInt, so offset rises by 4 and byteOrder applies to the bits.
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] b) throws IOException {
        offset += b.length;
        input.readFully(b);
    }

    @Override
    public final int readInt() throws IOException {
        offset += 4;
        
        int ch1 = input.read();
        int ch2 = input.read();
        int ch3 = input.read();
        int ch4 = input.read();
        // Valid bytes are 0 to 255, so the OR is negative only if some read returned -1. Example:
        // bytes 01 02 03 04 give 0x04030201 little-endian and 0x01020304 big-endian.
        if((ch1 | ch2 | ch3 | ch4) < 0) throw new EOFException();
        if(byteOrder == littleEndian)
            return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1;
        else
            if(byteOrder == bigEndian) {
                return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
            } else {
                // Reached only when byteOrder is null, since ByteOrder has just two instances.
                throw new IOException("Invalid byte order: " + byteOrder);
            }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        offset += 8;
        
        int ch1 = input.read();
        int ch2 = input.read();
        int ch3 = input.read();
        int ch4 = input.read();
        int ch5 = input.read();
        int ch6 = input.read();
        int ch7 = input.read();
        int ch8 = input.read();
        // Example: bytes 01 through 08 give 0x0807060504030201 little-endian and
        // 0x0102030405060708 big-endian.
        if((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) throw new EOFException();
        if(byteOrder == littleEndian)
            return ((long)ch8 << 56) + ((long)ch7 << 48) + ((long)ch6 << 40) + ((long)ch5 << 32) + ((long)ch4 << 24) + ((long)ch3 << 16) + ((long)ch2 << 8) + (long)ch1;
        else
            if(byteOrder == bigEndian) {
                return ((long)ch1 << 56) + ((long)ch2 << 48) + ((long)ch3 << 40) + ((long)ch4 << 32) + ((long)ch5 << 24) + ((long)ch6 << 16) + ((long)ch7 << 8) + (long)ch8;
            } else {
                throw new IOException("Invalid byte order: " + byteOrder);
            }
    }

    @Override
    public final short readShort() throws IOException {
        offset += 2;
        int ch1 = input.read();
        int ch2 = input.read();
        // The short cast sign-extends: bytes FF FF give -1 here, while readUnsignedShort returns
        // 65535 for them.
        if((ch1 | ch2) < 0) throw new EOFException();
        if(byteOrder == littleEndian)
            return (short)((ch2 << 8) + ch1);
        else if(byteOrder == bigEndian)
            return (short)((ch1 << 8) + ch2);
        else 
            throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public final String readUTF() throws IOException {
        offset += 2;
        
        // DataInputStream reads the two-byte length prefix big-endian, ignoring byteOrder.
        // Example: "aé" counts 2 + 1 + 2 = 5 bytes.
        String value = input.readUTF();
        // The length prefix is followed by the string's modified UTF-8 bytes: one for 1 to 0x7F,
        // two up to 0x7FF and for 0, three above.
        for (char c : value.toCharArray()) offset += c >= 1 && c <= 0x7F ? 1 : c <= 0x7FF ? 2 : 3;
        return value;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++offset;
        // Delegates to DataInputStream, which throws EOFException at end of stream and returns 0
        // to 255.
        return input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        offset += 2;
        int ch1 = input.read();
        int ch2 = input.read();
        if((ch1 | ch2) < 0) throw new EOFException();
        if(byteOrder == littleEndian)
            return (ch2 << 8) + ch1;
        else if(byteOrder == bigEndian)
            return (ch1 << 8) + ch2;
        else   
        throw new IOException("Invalid byte order: " + byteOrder);
    }    

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int net = input.read(b, off, len);
        // -1 at the end of the stream consumed nothing.
        offset += Math.max(net, 0);
        return net;
    }

    @Override
    public final void readFully(byte[] b, int off, int len) throws IOException {
        // readFully either reads all len bytes or throws, so counting len up front matches a
        // successful read.
        offset += len;
        input.readFully(b, off, len);
    }    
}
