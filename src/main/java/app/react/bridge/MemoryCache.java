/*
 * Cache contract: store a value and get a handle back, look up by key, remove or test keys by
 * predicate.
 */
package app.react.bridge;

import app.common.EncoderCallback;
import app.dispatch4.TaggedDispatcher;
import app.resource.ResourceRef;

public interface MemoryCache {

    ResourceRef cache(Object key, ResourceRef value);

    ResourceRef get(Object key);

    int removeMatching(EncoderCallback predicate);

    boolean contains(TaggedDispatcher predicate);
}
