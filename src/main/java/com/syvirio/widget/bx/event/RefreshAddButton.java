/*
 * Carries one public int status, set at construction and writable afterwards.
 */
package com.syvirio.widget.bx.event;

import com.syvirio.widget.common.base.BaseEvent;

public class RefreshAddButton extends BaseEvent {

    public int status ;

    public RefreshAddButton(int status ) {
        this.status = status ;
    }
}
