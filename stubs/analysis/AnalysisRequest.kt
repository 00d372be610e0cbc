/*
 * Stands in for an outside analysis request (no registry serves it; only app.database.SwitchLambda case
 * 15 names it): the use case it is made for and the analysis that runs for that use case.
 */
package analysis

class AnalysisRequest(val useCase: Any?, val analysis: (Any?) -> Any?)
