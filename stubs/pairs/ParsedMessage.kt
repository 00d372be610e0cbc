/*
 * Stands in for a parsed bridge request (not served): the message it carries and the request's meta.
 */
package pairs

class ParsedMessage(val message: Any?, val meta: Any?)
