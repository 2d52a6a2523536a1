// Stand-in for the Zendesk SDK (not served): an error answer of the support providers.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();

    String getResponseBody();
}
