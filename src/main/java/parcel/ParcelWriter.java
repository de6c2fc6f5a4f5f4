/*
 * Writes framed fields into an Android Parcel and scans framed fields within a bounded region of
 * it. Each frame is an int size, then an int id, then the body. beginField writes a frame with a
 * zero size and patches that size in once the next field begins. findField walks frames forward
 * from readPosition. newChild opens a nested writer at the parcel's current position that shares
 * the three caches and indents two spaces deeper.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import cache.CacheMap;

import strings.StringConcat;

public final class ParcelWriter extends ParcelBase {
    public final Parcel parcel;

    public final int endPosition;

    public final int startPosition;

    public final String indent;

    /**
     * Maps each field id to the parcel position of its size slot, so beginField can go back and
     * patch it.
     */
    public final SparseIntArray positions;

    /**
     * Id of the field whose size is still unpatched; -1 means no field is open, so the first
     * beginField skips the patch.
     */
    public int currentField;

    public int nextFieldId;

    public int readPosition;

    public ParcelWriter(Parcel parcel) {
        super(new CacheMap(), new CacheMap(), new CacheMap());
        this.positions = new SparseIntArray();
        this.currentField = -1;
        this.nextFieldId = -1;
        this.parcel = parcel;
        this.startPosition = parcel.dataPosition();
        this.endPosition = parcel.dataSize();
        this.readPosition = this.startPosition;
        this.indent = "";
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent, CacheMap first, CacheMap second, CacheMap third) {
        super(first, second, third);
        this.positions = new SparseIntArray();
        this.currentField = -1;
        this.nextFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public boolean findField(int fieldId) {
        // Each pass reads one frame header at readPosition and jumps past that frame, so
        // nextFieldId then names the frame just skipped.
        while (this.readPosition < this.endPosition) {
            if (this.nextFieldId == fieldId) {
                return true;
            }
            // Ids are compared in their string order; stop once past the wanted one.
            if (String.valueOf(this.nextFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int position = this.readPosition;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            this.nextFieldId = parcel.readInt();
            this.readPosition += size;
        }
        if (this.nextFieldId == fieldId) {
            return true;
        }
        return false;
    }

    @Override
    public void beginField(int fieldId) {
        if (this.currentField >= 0) {
            // Write the size of the previous field into its header.
            SparseIntArray positions = this.positions;
            Parcel parcel = this.parcel;
            int start = positions.get(this.currentField);
            int position = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The size covers the header plus the body: a frame whose slot is at 100, with the
            // parcel now at 140, gets size 40. Restoring the position afterwards lets writing
            // resume at the end.
            parcel.writeInt(position - start);
            parcel.setDataPosition(position);
        }
        this.currentField = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override
    public ParcelWriter newChild() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int readPosition = this.readPosition;
        // The child ends at the parent's end if the parent has not scanned yet, otherwise at the
        // parent's current read position.
        return new ParcelWriter(parcel, position, readPosition == this.startPosition ? this.endPosition : readPosition, StringConcat.concat(new StringBuilder(), this.indent, "  "), this.first, this.second, this.third);
    }

}
