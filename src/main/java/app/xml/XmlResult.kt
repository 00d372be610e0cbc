/*
 * One parsed XML element: its name, attributes, text and child elements, and the document URI.
 */
package app.xml

class XmlResult(@JvmField val uri: String, @JvmField val name: String, @JvmField val attributes: Map<String, String>) {
    @JvmField
    val children = ArrayList<XmlResult>()

    @JvmField
    var text = ""
}
