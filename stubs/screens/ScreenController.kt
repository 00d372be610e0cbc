/*
 * Stands in for a screen controller of the SDK's own screens (outside code, written from its caller
 * SdkBridge): the view model whose loading state a request clears when it ends.
 */
package screens

class ScreenController(val viewModel: Any)
