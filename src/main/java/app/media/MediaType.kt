/*
 * What a media picker may return; CoreUtils.mimeTypeForInput turns it into the picker's MIME type.
 */
package app.media

interface MediaType
