/*
 * Holds any artifact name; since no equals is overridden, instances compare by identity.
 */
package app.schema;

public final class AccountArtifactOther extends AccountArtifact {

    public AccountArtifactOther(final String value) {
        super(value);
    }

}
