/*
 * Adds nothing to ApiException beyond being a distinct, final type.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {
    
    public StatusException(Status status) {
        super(status);
    }
}
