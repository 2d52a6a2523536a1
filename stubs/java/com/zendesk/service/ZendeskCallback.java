// Stand-in for the Zendesk SDK (not served): the callback the support providers answer through.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
