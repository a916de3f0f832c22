package app.misato.folders;

import app.bridge3.WrappedAdapter;

import app.holder2.PathFormatter;

import dispatch.TaskDispatcher;

public final class FolderRepository {
    public final WrappedAdapter repository;
    public final PathFormatter api;
    public final TaskDispatcher dispatcher;

    /**
     * Only stores the three collaborators; nothing is called or checked during construction.
     */
    public FolderRepository(WrappedAdapter wrappedAdapter, PathFormatter pathFormatter, TaskDispatcher taskDispatcher) {
        this.repository = wrappedAdapter;
        this.api = pathFormatter;
        this.dispatcher = taskDispatcher;
    }
}
