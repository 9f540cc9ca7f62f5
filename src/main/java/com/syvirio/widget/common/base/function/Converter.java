/*
 * Single-method function that turns a value of type A into R.
 */
package com.syvirio.widget.common.base.function;

public interface Converter<R, A> {

    R convert(A t);

}
