/*
 * Media picker input: Images and videos (no single MIME type).
 */
package app.media

object ImageAndVideoMediaType : MediaType
