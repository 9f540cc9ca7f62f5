/*
 * Declares a two-argument function returning R, with R listed first among the type parameters.
 */
package com.syvirio.widget.common.utils.function;

public interface BiFunction<R, A, B> {
    R apply(A a, B b);
}
