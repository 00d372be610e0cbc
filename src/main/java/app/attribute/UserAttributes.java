/*
 * Maps each long user-attribute key to a short code, for example USER_ATTRIBUTE_USER_EMAIL to u_em
 * and last_known_location to geo.
 */
package app.attribute;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public abstract class UserAttributes {
    /**
     * The map is raw, so a get on it returns Object and callers must cast the code to String.
     */
    public static final Map attributeNames = MapsKt.mapOf(
                new Pair<>("USER_ATTRIBUTE_UNIQUE_ID", "uid"),
                new Pair<>("USER_ATTRIBUTE_USER_EMAIL", "u_em"),
                new Pair<>("USER_ATTRIBUTE_USER_GENDER", "u_gd"),
                new Pair<>("USER_ATTRIBUTE_USER_NAME", "u_n"),
                new Pair<>("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"),
                new Pair<>("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"),
                new Pair<>("USER_ATTRIBUTE_USER_MOBILE", "u_mb"),
                new Pair<>("USER_ATTRIBUTE_USER_BDAY", "u_bd"),
                new Pair<>("last_known_location", "geo")
    );
}
