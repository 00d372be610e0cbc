/*
 * Gson type token for the configUI "stepVerification" array of step names.
 */
package vng.com.vn.trueid

import com.google.gson.reflect.TypeToken

class StepListTypeToken : TypeToken<Array<String>>()
