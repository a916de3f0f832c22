/*
 * Holds the live state of one album for display and sends visibility and sharing changes as
 * asynchronous updates. The constructor wraps the album in an AlbumSource, seeds albumFlow with
 * it, and derives captureEditor from that source combined with the account and plan flows. It then
 * calls applyAlbum, which sets albumFlow and the matching title. The sharing methods read the
 * current album through getItem, build new access values from it, and call updateAlbum.
 * updateAlbum nulls the fields picked by a bit mask and launches an AlbumUpdate on the display's
 * scope.
 */
package ai.misato.albums;

import ai.misato.captures.CaptureEditor;
import app.schema.Access;
import app.schema.AccessLevel;
import ai.misato.schema.Album;
import app.schema.PublicProfileInfo;
import app.schema.SharedAccess;
import app.schema.Visibility;
import ai.misato.user.UserContext;

import albumflows.AccessCombiner;
import albumflows.AlbumUpdate;
import albumflows.AlbumWrapper;
import albumflows.EditorCombiner;
import albumflows.EditorMapper;

import albumsource.AlbumSource;

import common.AccessUpdates;
import common.Factories;

import display.ItemDisplay;

import flows.FlowUtils;

import java.util.Map;

import models.ScopedModel;

import runtime.MutableState;

import session.SessionUserContext;

import sharing.AuthState;
import sharing.Shareable;

import tuples.ValuePair;

import utils.AppUtils;

import values.DerivedValue;
import values.SyncedState;

public final class AlbumDisplay extends ScopedModel implements Shareable, ItemDisplay<Album> {
    public static final Companion Companion = new Companion();
    public final UserContext userContext;

    public final String albumId;
    public boolean active = true;

    /**
     * Current album value, read by getItem and replaced by applyAlbum; sharing changes are
     * computed from whatever it holds at call time.
     */
    public final SyncedState albumFlow;
    /**
     * Starts empty and is filled by applyAlbum before the constructor returns.
     */
    public final MutableState titleFlow;
    public final DerivedValue<CaptureEditor> captureEditor;

    public AlbumDisplay(SessionUserContext userContext, Album info) {
        this.userContext = userContext;

        this.albumId = info.id;
        AlbumSource albumSource = new AlbumSource(info);
        AlbumWrapper albumWrapper = new AlbumWrapper(albumSource);

        this.albumFlow = new SyncedState(Factories.mutableStateOf(info), albumWrapper);
        this.titleFlow = Factories.mutableStateOf("");

        // Recomputed from the album source and the combined account and plan flows, which
        // EditorMapper turns into a CaptureEditor.
        this.captureEditor = new DerivedValue<>(
                FlowUtils.combine(
                        albumSource,
                        FlowUtils.combine(
                                userContext.accountStore().flow,
                                userContext.planStore().flow,
                                AccessCombiner.INSTANCE
                        ),
                        EditorCombiner.INSTANCE
                ),
                new EditorMapper(1),
                null, null, 26
        );

        this.shareUrl = "https://share.example/album/" + info.id;

        // Runs last so titleFlow gets its first real value from info; albumFlow already holds
        // info, so setting it again here only repeats that value.
        applyAlbum(info);
    }

    @Override
    public String getId() {
        return albumId;
    }

    public AuthState getAlbumState() {
        AuthState state = (AuthState) userContext.authState().getValue();
        return state;
    }

    @Override
    public void setVisibility(Visibility visibility) {
        // Mask 29 is 1+4+8+16, so title, access, capture visibilities and shared access become
        // null and only visibility reaches the update.
        updateAlbum(this, null, visibility, null, null, null, 29);
    }


    @Override
    public void shareWithProfile(PublicProfileInfo publicProfile, AccessLevel level) {
        // Builds the new Access and the capture-visibility map from the current album, returned
        // together as a pair.
        ValuePair updated = AccessUpdates.withProfileAccess(getItem(), publicProfile, level);
        // Mask 19 is 1+2+16, so title, visibility and shared access are nulled while the pair's
        // Access and Map pass through.
        updateAlbum(this, null, null, (Access) updated.first, (Map) updated.second, null, 19);
    }

    @Override public void shareWithEmail(String email, AccessLevel level) {
        // Mask 15 is 1+2+4+8, leaving only the SharedAccess built for the email.
        updateAlbum(this, null, null, null, null, AccessUpdates.withEmailAccess(getItem(), email, level), 15);
    }

    public void applyAlbum(Album album) {
        albumFlow.setValue(album);
        String title = album.name;
        // The name must be non-null. An empty name falls back to the creation date formatted by
        // AppUtils, so the title is never left blank.
        if (title.length() == 0) {
            title = AppUtils.formatDate(AppUtils.toDate(album.createdAt), 4);
        }

        titleFlow.setValue(title);
    }

    @Override public Album getItem() {
        return (Album) albumFlow.getValue();
    }

    // Each set bit in mask replaces the matching argument with null.
    public static void updateAlbum(
            AlbumDisplay albumDisplay,
            String title,
            Visibility visibility,
            Access access,
            Map captureVisibilities,
            SharedAccess sharedAccess,
            int mask
    ) {
        // The bits map in argument order: 1 title, 2 visibility, 4 access, 8 capture visibilities,
        // 16 shared access. For example, mask 3 nulls title and visibility and keeps the other
        // three.
        String newTitle = (mask & 1) != 0 ? null : title;
        Visibility newVisibility = (mask & 2) != 0 ? null : visibility;
        Access newAccess = (mask & 4) != 0 ? null : access;
        Map newCaptureVisibilities = (mask & 8) != 0 ? null : captureVisibilities;
        SharedAccess newSharedAccess = (mask & 16) != 0 ? null : sharedAccess;

        // The filtered values go into an AlbumUpdate that AppUtils.launch runs against this
        // display's scope rather than inline.
        AppUtils.launch(albumDisplay.scope, null, 0, new AlbumUpdate(albumDisplay, newTitle, newVisibility, newAccess, newCaptureVisibilities, newSharedAccess, null), 3);
    }


    public static final class Companion {

    }

    /**
     * Share type reported by getShareType for every album.
     */
    public final String type = "album";

    @Override
    public String getShareType() {
        return this.type;
    }

    public final String shareUrl;

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }
}
