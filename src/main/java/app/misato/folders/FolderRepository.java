/*
 * Immutable bundle of a WrappedAdapter, a PathFormatter and a CoroutineDispatcher, stored as
 * given, with no behavior of its own.
 */
package app.misato.folders;

import app.bridge3.WrappedAdapter;

import app.holder2.PathFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FolderRepository {
    public final WrappedAdapter repository;
    public final PathFormatter api;
    public final CoroutineDispatcher dispatcher;

    public FolderRepository(WrappedAdapter wrappedAdapter, PathFormatter pathFormatter, CoroutineDispatcher taskDispatcher) {
        this.repository = wrappedAdapter;
        this.api = pathFormatter;
        this.dispatcher = taskDispatcher;
    }
}
