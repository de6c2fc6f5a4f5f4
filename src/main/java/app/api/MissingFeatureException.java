/*
 * Unchecked exception carrying a FeatureInfo; its message is built on each call as "Missing " plus
 * the feature's string form, or "null" when absent.
 */
package app.api;

import features.FeatureInfo;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final FeatureInfo feature;

    public MissingFeatureException(FeatureInfo feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(feature));
    }
}
