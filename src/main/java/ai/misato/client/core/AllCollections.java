/*
 * Provides the fixed list of the eleven known FirestoreCollection singletons, in the order the
 * subclasses are declared. FirestoreCollection's static initializer passes the shared INSTANCE of
 * this function to LazyHelper.lazy.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.Lambda;

import v9.CollectionHelper;

public final class AllCollections extends Lambda implements Function0 {
    public static final AllCollections INSTANCE = new AllCollections();

    public AllCollections() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new list. A new named collection must be added here as well as to
        // FirestoreCollection's decoder to be listed. CustomFirestoreCollection values never
        // appear here.
        return CollectionHelper.listOf(new FirestoreCollection[]{FirestoreCollection.AccountCollection.INSTANCE, FirestoreCollection.AlbumCollection.INSTANCE, FirestoreCollection.BatchJobCollection.INSTANCE, FirestoreCollection.CaptureCollection.INSTANCE, FirestoreCollection.CapturesCollection.INSTANCE, FirestoreCollection.InvitationCollection.INSTANCE, FirestoreCollection.NotificationCollection.INSTANCE, FirestoreCollection.ReportCollection.INSTANCE, FirestoreCollection.SubscriptionCollection.INSTANCE, FirestoreCollection.UserCollection.INSTANCE, FirestoreCollection.UsersCollection.INSTANCE});
    }
}
