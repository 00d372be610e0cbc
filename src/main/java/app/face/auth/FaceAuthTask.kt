/*
 * Runs one of two background jobs, chosen by the constructor that built it: handing a camera frame
 * with its metadata to an analyzer, or posting face details over HTTP and recording the returned
 * signature. Both constructors fill the same seven untyped fields. run dispatches on mode to a
 * method that casts each field back to the type its constructor stored there. Analysis mode
 * resolves its completer with null after the analyzer returns, or with an exception when the use
 * case is detached. Activity mode finishes the transaction activity whether the request succeeds
 * or any Exception is thrown inside its try.
 */
package app.face.auth

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.base.EnrollResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.Environment
import coroutines.cancellable.ApiException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.json.JSONObject
import vn.bellano.gpaysdkmodule.ui.view.activity.AuthenVJActivity

/**
 * Discriminator used by [FaceAuthTask] to select which work [FaceAuthTask.run] performs.
 *
 * - [ANALYSIS] — wraps a camera frame and hands it to an [ImageAnalyzer].
 * - [ACTIVITY] — requests a face signature for activity based authentication.
 */
private enum class FaceAuthTaskMode {
    /** Image-analysis mode: dispatches a wrapped frame to [ImageAnalyzer.analyze]. */
    ANALYSIS,

    /** Activity-auth mode: posts the face-auth details to the partner-face sign endpoint. */
    ACTIVITY,
}

/**
 * Background [Runnable] that handles both modes.
 *
 * The [mode] property drives the dispatch inside [run].
 */
class FaceAuthTask : Runnable {
    /** Selects which execution branch [run] will take. */
    private val mode: FaceAuthTaskMode

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : [AnalysisUseCase] (attachment and rotation).
     * - [FaceAuthTaskMode.ACTIVITY] : access token [String].
     */
    private val field1: Any

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : captured [ImageProxy] (source image).
     * - [FaceAuthTaskMode.ACTIVITY] : request ID [String] (always empty).
     */
    private val field2: Any

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : camera-space [Matrix].
     * - [FaceAuthTaskMode.ACTIVITY] : full name [String] (always empty).
     */
    private val field3: Any

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : [ImageProxy] wrapped for the analyzer.
     * - [FaceAuthTaskMode.ACTIVITY] : ID number [String] (always empty).
     */
    private val field4: Any

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : crop [Rect].
     * - [FaceAuthTaskMode.ACTIVITY] : image MD5 [String].
     */
    private val field5: Any

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : [ImageAnalyzer] to receive the frame.
     * - [FaceAuthTaskMode.ACTIVITY] : [EnrollResponse] that receives the signature.
     */
    private val field6: Any

    /**
     * Secondary context field — meaning depends on [mode]:
     * - [FaceAuthTaskMode.ANALYSIS] : [CallbackToFutureAdapter.Completer] completed once the
     *   frame has been handed to the analyzer.
     * - [FaceAuthTaskMode.ACTIVITY] : [AuthenVJActivity] for finishing the transaction after auth.
     */
    private val field7: Any

    // ==================== Constructors ====================

    /**
     * Constructs a [FaceAuthTask] for image-analysis dispatch.
     *
     * @param useCase       The [AnalysisUseCase] checked for attachment and rotation.
     * @param capturedFrame The [ImageProxy] containing the camera frame to analyse.
     * @param cameraMatrix  Matrix describing the sensor orientation within the camera frame.
     * @param outputBuffer  [ImageProxy] wrapped and passed to the analyzer.
     * @param cropRegion    Rectangle defining the region of interest for cropping.
     * @param analyzer      The [ImageAnalyzer] that will receive the wrapped frame.
     * @param completer     The [CallbackToFutureAdapter.Completer] resolved once the frame
     *                      has been dispatched.
     */
    constructor(
        useCase: AnalysisUseCase,
        capturedFrame: ImageProxy,
        cameraMatrix: Matrix,
        outputBuffer: ImageProxy,
        cropRegion: Rect,
        analyzer: ImageAnalyzer,
        completer: CallbackToFutureAdapter.Completer<Void?>,
    ) {
        // The slot order here must match the casts in runAnalysis. A mismatch throws
        // ClassCastException on the worker thread before the completer is touched.
        mode = FaceAuthTaskMode.ANALYSIS
        field1 = useCase
        field2 = capturedFrame
        field3 = cameraMatrix
        field4 = outputBuffer
        field5 = cropRegion
        field6 = analyzer
        field7 = completer
    }

    /**
     * Constructs a [FaceAuthTask] for the activity-auth API call.
     *
     * @param accessToken         Access token sent as a bearer token.
     * @param base64ImageMd5      Image MD5 sent with the request.
     * @param enrollResponse      [EnrollResponse] that receives the returned signature.
     * @param transactionActivity [AuthenVJActivity] to finish once the API call completes.
     */
    constructor(
        accessToken: String,
        base64ImageMd5: String,
        enrollResponse: EnrollResponse,
        transactionActivity: AuthenVJActivity,
    ) {
        // Because fields 2 to 4 are empty strings, the request body always carries requestId,
        // idNumber and fullname keys with empty values.
        mode = FaceAuthTaskMode.ACTIVITY
        field1 = accessToken
        field2 = ""
        field3 = ""
        field4 = ""
        field5 = base64ImageMd5
        field6 = enrollResponse
        field7 = transactionActivity
    }

    /**
     * Entry point for the background thread — dispatches to the appropriate
     * mode-specific execution method based on [mode].
     */
    override fun run() {
        // The when is exhaustive over the enum, so adding a mode requires a branch here.
        when (mode) {
            FaceAuthTaskMode.ANALYSIS -> runAnalysis()
            FaceAuthTaskMode.ACTIVITY -> runActivityAuth()
        }
    }

    /**
     * Executes a single image-analysis request.
     *
     * If the [AnalysisUseCase] is still attached, a new [ApiRequests] is constructed, an optional
     * crop rect is applied, and the request is forwarded to the [ImageAnalyzer]. The
     * [CallbackToFutureAdapter.Completer] is then resolved with `null`. If the use case is
     * already detached, the completer is completed exceptionally with an [ApiException].
     */
    private fun runAnalysis() {
        @Suppress("UNCHECKED_CAST")
        val analysisUseCase = field1 as AnalysisUseCase
        val capturedFrame = field2 as ImageProxy
        val cameraMatrix = field3 as Matrix
        val outputBuffer = field4 as ImageProxy
        val cropRegion = field5 as Rect
        val analyzer = field6 as ImageAnalyzer
        // Generic arguments are erased at runtime, so only the Completer type itself is checked by
        // this cast.
        val completer = field7 as CallbackToFutureAdapter.Completer<Void?>

        val isAttached = analysisUseCase.isAttached
        if (isAttached) {
            // The tag bundle and timestamp come from capturedFrame, while the pixels handed on
            // come from outputBuffer.
            val cleanUp = capturedFrame.imageInfo.tagBundle
            val intelligence = capturedFrame.imageInfo.timestamp

            // The result is 0 when isGrantedReadPhoneStatus is true and otherwise targetRotation.
            // For example, a targetRotation of 90 gives 90 with the flag false and 0 with it true.
            val effectiveRotation = if (analysisUseCase.isGrantedReadPhoneStatus) 0 else analysisUseCase.targetRotation

            // albedo carries the tag bundle, timestamp, rotation and camera matrix. pool pairs it
            // with outputBuffer, and the null middle argument is passed as is.
            val albedo = BaseNFCFragment(cleanUp, intelligence, effectiveRotation, cameraMatrix)
            val pool = ApiRequests(outputBuffer, null, albedo)

            // Rect.isEmpty is true when left >= right or top >= bottom. Rect(0, 0, 0, 0), for
            // example, leaves the crop unset.
            if (!cropRegion.isEmpty) {
                pool.setCropRect(cropRegion)
            }

            analyzer.analyze(pool)
            // The completer resolves only after analyze has returned, so anything waiting on the
            // future sees the frame as already dispatched.
            completer.set(null)
        } else {
            // When detached, the analyzer is never called and the frames are not used.
            completer.setException(
                ApiException("ImageAnalysis is detached")
            )
        }
    }

    /**
     * Posts the face-auth details to the `/partner-face/api/v1/true/sign` endpoint.
     *
     * The body contains the request ID, ID number, full name, and image MD5.
     * The `signature` field is read from the JSON of a 200 response and stored
     * in the [EnrollResponse], which is then saved to [SdkState.bankService]. A flow log entry is
     * emitted with the response details, and the transaction is finished via the [AuthenVJActivity],
     * also when the request fails.
     */
    private fun runActivityAuth() {
        @Suppress("UNCHECKED_CAST")
        val accessToken = field1 as String

        @Suppress("UNCHECKED_CAST")
        val requestId = field2 as String

        @Suppress("UNCHECKED_CAST")
        val idNumber = field4 as String

        // In this mode field3 holds the full name and field4 the ID number, so the reads here do
        // not follow slot numbering.
        @Suppress("UNCHECKED_CAST")
        val fullName = field3 as String

        @Suppress("UNCHECKED_CAST")
        val base64ImageMd5 = field5 as String

        val enrollResponse = field6 as EnrollResponse
        val transactionActivity = field7 as AuthenVJActivity

        try {
            // Production uses its own base URL; every other environment uses the sandbox one.
            val sandboxUrl = URL(FeatureFlags.baseUrlUat + "/partner-face/api/v1/true/sign")
            // sandboxUrl is built before this check, so a malformed sandbox base URL throws even
            // in production and lands in the catch, which still finishes the transaction.
            val finalUrl = if (FeatureFlags.environment == Environment.PROD) {
                URL(FeatureFlags.baseUrlProd + "/partner-face/api/v1/true/sign")
            } else {
                sandboxUrl
            }

            val connection = finalUrl.openConnection() as HttpURLConnection
            try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // A new random UUID is sent on every call, as 36 uppercase hex characters with
            // hyphens.
            connection.setRequestProperty("X-Request-ID", UUID.randomUUID().toString().uppercase())
            connection.setRequestProperty("X-Tenant", SdkState.clientName)
            connection.setRequestProperty("Authorization", "Bearer $accessToken")

            val body = JSONObject().apply {
                put("requestId", requestId)
                put("idNumber", idNumber)
                put("fullname", fullName)
                put("imageMd5", base64ImageMd5)
            }

            // Closing the writer completes the request body before responseCode is read.
            OutputStreamWriter(connection.outputStream).apply {
                write(body.toString())
                flush()
                close()
            }

            // Reading responseCode sends the request and blocks until the status line arrives.
            val responseCode = connection.responseCode
            // Only exactly 200 reads inputStream. Any other code, such as 201 or 401, is a failed
            // signing and goes to the catch below.
            val stream = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else throw IOException("HTTP $responseCode")
            val reader = BufferedReader(InputStreamReader(stream))

            val responseBuilder = StringBuilder()
            var line: String?
            reader.use {
                while (reader.readLine().also { line = it } != null) {
                    responseBuilder.append(line)
                }
            }

            // Parse the signature field from the JSON response and store it.
            val json = JSONObject(responseBuilder.toString())
            // optString falls back to an empty string when the key is absent. For example,
            // {"signature":"abc"} yields "abc" and {} yields "". A body that is not JSON throws
            // JSONException, which the catch below handles.
            enrollResponse.signature = json.optString("signature", "")

            // The shared state is replaced, and logFlow below reads its
            // fields back from there.
            SdkState.bankService = enrollResponse

            // The token is masked as ***, while the other response fields and the image MD5 are
            // logged as they are.
            transactionActivity.logFlow(
                "startFaceAuthen END{token: *** authResponse.code: ${SdkState.bankService?.code} authResponse.name: ${SdkState.bankService?.name} authResponse.errorMessage: ${SdkState.bankService?.errorMessage} authResponse.trueidRequestId: ${SdkState.bankService?.trueidRequestId} authResponse.birthday: ${SdkState.bankService?.birthday} authResponse.idCardNumber: ${SdkState.bankService?.idCardNumber} authResponse.signature: ${SdkState.bankService?.signature} imageMd5: $base64ImageMd5 }",
            )
            transactionActivity.finishTransaction()
            } finally {
                connection.disconnect()
            }
        } catch (exception: Exception) {
            // Any Exception from URL building onward ends up here, so a network, stream or JSON
            // failure reaches this handler.
            exception.printStackTrace()
            // The signature is cleared and stored, also for a non-200 response, and the activity is
            // still closed.
            enrollResponse.signature = ""
            SdkState.bankService = enrollResponse
            transactionActivity.finishTransaction()
        }
    }
}
