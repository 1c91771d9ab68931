package com.telvenia.manage.retrofit.utils;

/**
 * Callback of the RequestUtils calls: the parsed bean, or the error with its message (may be null).
 */
public abstract class MyObserver<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String errorMsg);
}
