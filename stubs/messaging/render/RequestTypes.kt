/*
 * Stands in for the marketing SDK's in-app request models (not served): the requests ResultFactory
 * builds a network result for, one per payload kind. Nothing in the tree implements the factory, so
 * nothing reads them yet: each is only the type its methods name. Written from the caller ResultFactory.
 */
package messaging.render

class WidgetRequest
class NoticeRequest
class FormRequest
class PollRequest
class PanelRequest
