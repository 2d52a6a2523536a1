/*
 * Pairs a request with a size, and implementors expose both through two getters.
 */
package app.imageload;

public interface SizedRequest {
    G3.h getRequest();

    H3.h getSize();
}
