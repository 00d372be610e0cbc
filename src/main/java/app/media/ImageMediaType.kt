/*
 * Media picker input: Images only (MIME type image/ and any subtype).
 */
package app.media

object ImageMediaType : MediaType
