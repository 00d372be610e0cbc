/*
 * Reads a Retrofit response body line by line into one string, closes the reader and body, and
 * parses the text as a JSONObject. The line breaks are dropped, and the parse throws if the body
 * is not a JSON object.
 */
package vng.com.vn.trueid

import okhttp3.ResponseBody

import retrofit2.Converter

import java.io.BufferedReader

import org.json.JSONObject

class JsonObjectConverter<T> : Converter<ResponseBody, JSONObject> {
    override  fun convert(value: ResponseBody): JSONObject {
        var reader: BufferedReader? = null
        val sb = StringBuilder()
        reader = BufferedReader(value.charStream())
        var line: String?
        try {
            do {
                // Line terminators are stripped, so lines are joined with no separator.
                line = reader.readLine()
                if (line != null) sb.append(line)
            } while (line != null)
        } finally {
            reader.close()
            // Đóng ResponseBody sau khi đã đọc xong
            value.close()
        }
        return JSONObject(sb.toString())
    }
}
