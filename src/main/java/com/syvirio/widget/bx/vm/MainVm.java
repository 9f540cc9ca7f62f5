/*
 * Adds no members of its own; everything comes from BaseVm.
 */
package com.syvirio.widget.bx.vm;

import com.syvirio.widget.bx.base.BaseVm;

public class MainVm extends BaseVm {
}
