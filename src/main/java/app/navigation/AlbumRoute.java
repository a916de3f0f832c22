/*
 * Route named "album" that carries the id of one album.
 */
package app.navigation;

public final class AlbumRoute extends Route {

    public final String albumId;

    public AlbumRoute(String albumId) {
        super("album");
        this.albumId = albumId;
    }
}
