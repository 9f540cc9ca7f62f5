/*
 * Two-method callback pairing the raw ResultInfo with its typed data.
 */
package com.syvirio.widget.bx.base;

import com.syvirio.widget.common.net.ResultInfo;

public interface SuccessCallback<T> {
    void onResult(ResultInfo resultInfo);

    void onSuccess(T data);
}
