/*
 * Single-method callback that hands a result of type T back to the caller.
 */
package vn.bellano.gpaysdkmodule.customInterface;

import androidx.annotation.Keep;

@Keep
public interface GPayEvent<T> {
  void callBack(T data);
}
