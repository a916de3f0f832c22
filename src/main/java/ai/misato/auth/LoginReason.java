/*
 * Lists the reasons a login prompt can be shown. Each reason pairs a string resource for the
 * message with a serialized key. Primary is the general reason, and the others name the
 * account-only action that triggered the prompt.
 */
package ai.misato.auth;

import ai.misato.R;

/**
 * Reason shown when asking the user to log in.
 */
public enum LoginReason {

    /* ====================
     * MARK: Cases
     * ==================== */

    Primary(R.string.loginReason, "primary"),

    GuaranteeAccess(R.string.CreateAccountToGuaranteeAccessToCaptures, "guaranteeAccess"),
    UploadCapture(R.string.UploadingACaptureRequiresMisatoAccount, "uploadCapture"),
    LikeCapture(R.string.LikingRequiresAccount, "likeCapture"),
    SaveCapture(R.string.SavingRequiresAccount, "saveCapture"),
    Sharing(R.string.SharingRequiresAccount, "sharing"),
    Follow(R.string.accountRequiredToFollow, "follow");

    /* ====================
     * MARK: Config
     * ==================== */

    public static final Companion Companion = new Companion();

    /** Serialized key */
    public final String value;

    /** String resource describing the reason */
    public final int stringResId;

    /**
     * The resource id comes first and the key second, so each case's arguments follow that order.
     */
    LoginReason(int stringResId, String value) {
        this.value = value;
        this.stringResId = stringResId;
    }

    public static final class Companion {

    }
}
