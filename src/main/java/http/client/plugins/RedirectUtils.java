/*
 * Supports redirect decisions with a fixed set of request methods and a check on response status
 * codes.
 */
package http.client.plugins;

import java.util.Set;

public abstract class RedirectUtils {
    // Methods for which a redirect is followed.
    public static final Set redirectableMethods;

    static {
        http.HttpVerb get = http.HttpVerb.GET;
        // The set is built from an array holding only GET and HEAD.
        redirectableMethods = kotlin.collections.c.K0(new http.HttpVerb[]{http.HttpVerb.GET, http.HttpVerb.HEAD});
    }

    /**
     * Compares the numeric value fields rather than instances, so any StatusCode carrying one of
     * the five listed values returns true. A null status throws NullPointerException.
     */
    public static final boolean isRedirectStatus(http.StatusCode status) {
        return status.value == http.StatusCode.MOVED_PERMANENTLY.value || status.value == http.StatusCode.FOUND.value || status.value == http.StatusCode.TEMPORARY_REDIRECT.value || status.value == http.StatusCode.PERMANENT_REDIRECT.value || status.value == http.StatusCode.SEE_OTHER.value;
    }

}
