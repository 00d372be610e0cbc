/*
 * Shares one StringArrayMatcher, built once with 13, as a class constant.
 */
package network.config;

import matchers.StringArrayMatcher;

public abstract class RetrofitDefaults {
    public static final StringArrayMatcher DEFAULT_FACTORY = new StringArrayMatcher(13);
}
