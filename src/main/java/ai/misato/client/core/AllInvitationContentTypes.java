/*
 * Provides the list of the three known InvitationContentType singletons, in declaration order, for
 * the lazy holder created in that type's static initializer.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.Lambda;

import v9.CollectionHelper;

public final class AllInvitationContentTypes extends Lambda implements Function0 {
    public static final AllInvitationContentTypes INSTANCE = new AllInvitationContentTypes();

    public AllInvitationContentTypes() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Custom content types are never included.
        return CollectionHelper.listOf(new InvitationContentType[]{InvitationContentType.AlbumContent.INSTANCE, InvitationContentType.CaptureContent.INSTANCE, InvitationContentType.TeamContent.INSTANCE});
    }
}
