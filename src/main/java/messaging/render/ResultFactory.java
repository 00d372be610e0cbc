/*
 * Declares one builder per payload kind, each returning a w_2; the form, poll and prompt builders
 * may throw JSONException, and the prompt builder may also throw G.m.
 */
package messaging.render;

import G.m;

import core.model.w_2;
import A9.h_2;
import Fa.b_2;
import Fa.f_2;
import Fa.d_2;
import Fa.c_2;

import org.json.JSONException;

public interface ResultFactory {
    w_2 createWidgetResult(h_2 payload);
    w_2 createNoticeResult(b_2 payload);
    w_2 createFormResult(f_2 payload) throws JSONException;
    w_2 createPollResult(d_2 payload) throws JSONException;
    w_2 createPromptResult(b_2 payload) throws m, JSONException;
    w_2 createPanelResult(c_2 payload);
}
