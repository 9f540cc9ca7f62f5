/*
 * Hand-built ParameterizedType that pairs a raw class with its type arguments. Null arguments
 * become an empty array, the stored array is returned as is, and the owner type is always null.
 */
package com.syvirio.widget.common.utils;

import androidx.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type[] typeArguments;
    private final Class<?> rawType;

    public ParameterizedTypeImpl(Class<?> rawType, Type[] typeArguments) {
        this.typeArguments = null == typeArguments ? new Type[]{} : typeArguments;
        this.rawType = rawType;
    }

    @NonNull
    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @NonNull
    @Override
    public Type getRawType() {
        return this.rawType;
    }
}
