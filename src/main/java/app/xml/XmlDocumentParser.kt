/*
 * Reads an XML document from a pull parser into an XmlResult tree rooted at the first element.
 */
package app.xml

import org.xmlpull.v1.XmlPullParser

/**
 * Walks the pull parser's events once, keeping a stack of open elements. A start tag becomes an
 * XmlResult that joins the top element's children, or becomes the root if the stack is empty, and
 * is then pushed. Text is appended to the top element, and an end tag pops it. For <a><b/>x</a>, a
 * holds child b and text "x". A document with no element throws.
 */
class XmlDocumentParser(private val uri: String) {
    fun parse(parser: XmlPullParser): Any {
        val stack = ArrayList<XmlResult>()
        var root: XmlResult? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val element = XmlResult(uri, parser.name, (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) })
                    stack.lastOrNull()?.children?.add(element) ?: run { root = element }
                    stack.add(element)
                }
                XmlPullParser.TEXT -> stack.lastOrNull()?.let { it.text += parser.text }
                XmlPullParser.END_TAG -> stack.removeAt(stack.size - 1)
            }
            event = parser.next()
        }
        return root ?: throw org.xmlpull.v1.XmlPullParserException("No element in $uri")
    }
}
