/*
 * Maps each long user-attribute key to a short code, for example USER_ATTRIBUTE_USER_EMAIL to u_em
 * and last_known_location to geo.
 */
package app.attribute;

import ce.k_2;

import de.y_2;

import java.util.Map;

public abstract class UserAttributes {
    /**
     * The map is raw, so a get on it returns Object and callers must cast the code to String.
     */
    public static final Map attributeNames = y_2.O(
                new k_2("USER_ATTRIBUTE_UNIQUE_ID", "uid"),
                new k_2("USER_ATTRIBUTE_USER_EMAIL", "u_em"),
                new k_2("USER_ATTRIBUTE_USER_GENDER", "u_gd"),
                new k_2("USER_ATTRIBUTE_USER_NAME", "u_n"),
                new k_2("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"),
                new k_2("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"),
                new k_2("USER_ATTRIBUTE_USER_MOBILE", "u_mb"),
                new k_2("USER_ATTRIBUTE_USER_BDAY", "u_bd"),
                new k_2("last_known_location", "geo")
    );
}
