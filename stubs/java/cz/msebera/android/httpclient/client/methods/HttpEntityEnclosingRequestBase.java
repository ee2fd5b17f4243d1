/*
 * Stand-in for cz.msebera httpclient's HttpEntityEnclosingRequestBase: a request to a URI that
 * carries a body (field entity, where the library has setEntity).
 */
package cz.msebera.android.httpclient.client.methods;

import cz.msebera.android.httpclient.HttpEntity;

import java.net.URI;

public abstract class HttpEntityEnclosingRequestBase {
    /** set by setEntity in the library */
    public HttpEntity entity;
    private final URI uri;

    protected HttpEntityEnclosingRequestBase(URI uri) {
        this.uri = uri;
    }

    public URI getURI() {
        return uri;
    }

    public abstract String getMethod();
}
