/*
 * Implements a WebView string callback whose handler reads WebviewPageClient.INITIAL_CODE into a
 * local variable.
 */
package app.base;

import android.webkit.ValueCallback;

public  final class WebViewValueCallback implements ValueCallback<String>{

   @Override
   public void onReceiveValue(String s) {
      int webviewCode = WebviewPageClient.INITIAL_CODE;
   }
}
