/*
 * An input stream that a document is read from.
 */
package app.stream

import java.io.InputStream

abstract class StreamSource : InputStream()
