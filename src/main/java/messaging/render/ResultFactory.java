/*
 * Declares one builder per payload kind, each returning a NetworkResponse; the form, poll and prompt builders
 * may throw JSONException, and the prompt builder may also throw NetworkException.
 */
package messaging.render;

import network.NetworkException;
import network.NetworkResponse;

import org.json.JSONException;

public interface ResultFactory {
    NetworkResponse createWidgetResult(WidgetRequest payload);
    NetworkResponse createNoticeResult(NoticeRequest payload);
    NetworkResponse createFormResult(FormRequest payload) throws JSONException;
    NetworkResponse createPollResult(PollRequest payload) throws JSONException;
    NetworkResponse createPromptResult(NoticeRequest payload) throws NetworkException, JSONException;
    NetworkResponse createPanelResult(PanelRequest payload);
}
