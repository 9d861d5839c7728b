/*
 * Runtime exception whose text comes either from a plain message or from a string resource with an
 * optional format argument.
 */
package app.game;

import android.content.Context;

public class LocalizedException extends RuntimeException {
    /**
     * -1 means no resource was given, which is the state the message-only constructor leaves.
     */
    private int resId = -1;
    private String formatArg;

    public LocalizedException(String message) {
        super(message);
    }

    /**
     * Resource text wins over the plain message, and String.format runs only when formatArg is
     * set.
     */
    public String resolveMessage(Context context) {
        if (resId != -1) {
            String msg = context.getResources().getString(resId);
            if (formatArg != null) {
                msg = String.format(msg, formatArg);
            }
            return msg;
        }
        return getMessage();
    }

    public LocalizedException(int resId) {
        this.resId = resId;
    }

    public LocalizedException(int resId, String formatArg) {
        this.resId = resId;
        this.formatArg = formatArg;
    }
}
