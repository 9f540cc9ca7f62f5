/*
 * Action with no arguments and no result.
 */
package com.syvirio.widget.common.utils.operate;

public interface Task {
    void method();
}
