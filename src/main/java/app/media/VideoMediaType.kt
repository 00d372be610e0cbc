/*
 * Media picker input: Videos only (MIME type video/ and any subtype).
 */
package app.media

object VideoMediaType : MediaType
