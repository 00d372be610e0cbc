/*
 * Stands in for the outside analysis entry point that app.database.SwitchLambda case 15 calls (not
 * served): runs the request's analysis for the given use case and gives its result.
 */
package analysis.tools

import analysis.AnalysisRequest

fun analyze(request: AnalysisRequest, useCase: Any?): Any? = request.analysis(useCase)
