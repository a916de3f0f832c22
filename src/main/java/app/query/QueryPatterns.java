/*
 * Precompiled regexes for query tokens such as asc(x), desc(x), {facet:x}, <x>, name:port and
 * comma pairs, each anchored to the whole input.
 */
package app.query;

import kotlin.text.Regex;

public abstract class QueryPatterns {

    public static final Regex ascPattern = new Regex("^asc\\((.*)\\)$");
    public static final Regex descPattern = new Regex("^desc\\((.*)\\)$");
    public static final Regex equalOnlyPattern = new Regex("^equalOnly\\((.*)\\)$");
    /**
     * The first group is greedy, so "a:b:80" yields "a:b" and "80".
     */
    public static final Regex fieldPortPattern = new Regex("^(.*):(\\d+)$");

    static {
        new Regex("^ordered\\((.*)\\)$");
    }

    public static final Regex unorderedPattern = new Regex("^unordered\\((.*)\\)$");
    public static final Regex filterOnlyPattern = new Regex("^filterOnly\\((.*)\\)$");
    public static final Regex searchablePattern = new Regex("^searchable\\((.*)\\)$");
    public static final Regex facetPattern = new Regex("^\\{facet:(.*)\\}$");
    public static final Regex anglePattern = new Regex("^<(.*)>$");
    /**
     * Greedy too: "a,b,c" splits into "a,b" and "c".
     */
    public static final Regex commaPattern = new Regex("^(.*),(.*)$");
    /**
     * The star lets the empty string match as well.
     */
    public static final Regex identifierPattern = new Regex("^[a-zA-Z0-9_\\-\\.\\:]*$");

}
