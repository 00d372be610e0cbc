/*
 * Stands in for the marketing SDK's in-app module log lines (not served): each names the step (its kind)
 * of the controller, manager, configuration-change handler or action callback that writes it, and the
 * value it reports.
 */
package inapp

import uikit.ViewLogLine

class ControllerLogMessage(controller: Any?, kind: Int) : ViewLogLine(controller, kind)

class InAppManagerLog(manager: Any?, kind: Int) : ViewLogLine(manager, kind)

class ConfigChangeLog(handler: Any?, kind: Int) : ViewLogLine(handler, kind)

class ConfigChangeDetailLog(handler: Any?, configMeta: Any?, kind: Int) : ViewLogLine(handler, kind, configMeta)

class ApiCallbackLog(callback: Any?, kind: Int) : ViewLogLine(callback, kind)
