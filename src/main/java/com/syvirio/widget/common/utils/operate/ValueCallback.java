/*
 * Callback that receives one value of type A.
 */
package com.syvirio.widget.common.utils.operate;

public interface ValueCallback<A> {
    void accept(A value);
}
