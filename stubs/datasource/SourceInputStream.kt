/*
 * Stands in for a media library's data-source input stream (outside code, not served): the stream
 * a loaded resource is read from.
 */
package datasource

import java.io.FilterInputStream
import java.io.InputStream

open class SourceInputStream(source: InputStream) : FilterInputStream(source)
