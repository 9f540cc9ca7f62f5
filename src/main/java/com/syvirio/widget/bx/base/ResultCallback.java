/*
 * Callback base where only onSuccess is required; ApiHelper calls onError for non-200 codes and
 * then onFinish.
 */
package com.syvirio.widget.bx.base;

public abstract class ResultCallback<T> {
    public abstract void onSuccess(T data);

    public void onFinish(boolean success) {

    }

    public int onError(int code, String msg) {
        return 1;
    }

}
