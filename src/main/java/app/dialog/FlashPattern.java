/*
 * Holds a flash on and off time as a value pair, compared on both fields, so a saved pair can be
 * matched against the preset patterns.
 */
package app.dialog;

public final class FlashPattern {

    public final int offTime;
    public final int onTime;

    /**
     * Takes the on time first and the off time second, which is the reverse of the field order.
     */
    public FlashPattern(int onTime, int offTime) {
        this.onTime = onTime;
        this.offTime = offTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FlashPattern)) {
            return false;
        } else {
            FlashPattern pattern = (FlashPattern) obj;
            return onTime == pattern.onTime && offTime == pattern.offTime;
        }
    }

    @Override
    public final int hashCode() {
        int i = onTime;
        // Example: on 300 and off 300 give 300*31+300 = 9600.
        return (i * 31) + offTime;
    }

    @Override
    public final String toString() {
        return "Pattern(onTime=" + onTime + ", offTime=" + offTime + ")";
    }
}
