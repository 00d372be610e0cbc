/*
 * Makes Retrofit parse every response body with JsonObjectConverter, whatever the declared return
 * type or annotations.
 */
package vng.com.vn.trueid

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

class JsonConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Trả về một converter cho JSONObject
        return JsonObjectConverter<Any?>()
    }
}
