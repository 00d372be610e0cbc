/* Stands in for the text-recognition library's holder of its language mapping (not served by a registry); the project's comparator orders that mapping's entries by value. */
package textvision

object TextRecognitionConfig {
    @JvmField val mapping = HashMap<String, Int>()
}
