/*
 * Bottom sheet dialog type that holds a constant offset of zero.
 */
package app.dialog;

import app.sheet.BaseBottomSheetDialog;

public final class FlashDialogBase extends BaseBottomSheetDialog {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
    }
}
