/*
 * A single shared instance of a SerializerLookup subclass that adds no members of its own.
 */
package app.upload.state;

import app.serializers.SerializerLookup;

public final class UploadState extends SerializerLookup {

    public static final UploadState INSTANCE = new UploadState();
}
