/*
 * Holds one shared IndexedValue built from 26 when the class loads.
 */
package app.config;

import common.IndexedValue;

public final class AppDefaults {

    public static final IndexedValue defaults = new IndexedValue(26);
}
