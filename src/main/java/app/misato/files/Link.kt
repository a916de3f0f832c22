/*
 * A storage request that carries only a remote URL.
 */
package app.misato.files

data class Link(val remoteUrl: String): StorageRequest;
