/*
 * Checked exception wrapping a Status; its message joins two Status fields with ": ", using empty
 * text when the second is null.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    
    public final Status status;

    public ApiException(Status status) {
        super(status.m + ": " + (status.n == null ? "" : status.n));
        this.status = status;
    }
}
