/*
 * CredentialInfo subtype that forwards a request code and Serializable input parameters unchanged
 * to its parent constructor.
 */
package channels;

import app.credentials.CredentialInfo;

import java.io.Serializable;

public final class SerializedValue extends CredentialInfo {
    public SerializedValue(int requestCode, Serializable inputParams) {
        super(requestCode, inputParams);
    }
}
