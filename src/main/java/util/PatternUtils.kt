/*
 * Turns a literal string into a regular expression that matches it exactly, case-insensitively unless
 * asked otherwise (app.datatype.StringDataType).
 */
package util

import java.util.regex.Pattern

fun String.toPattern(isCaseSensitive: Boolean): String =
    (if (isCaseSensitive) "" else "(?i)") + Pattern.quote(this)
