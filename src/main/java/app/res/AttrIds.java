/*
 * Holds two public static arrays of integer resource identifiers, with two and seven entries.
 */
package app.res;

public abstract class AttrIds {

    public static final int[] firstAttrs = {
        2130969193,
        2130969595
    };

    public static final int[] secondAttrs = {
        16842931,
        2130969205,
        2130969206,
        2130969207,
        2130969256,
        2130969266,
        2130969267
    };
}
