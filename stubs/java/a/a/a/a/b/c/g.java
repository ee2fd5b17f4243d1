/*
 * Stand-in for cz.msebera httpclient's HttpEntityEnclosingRequestBase: a request to a URI that
 * carries a body (field a_4, the entity).
 */
package a.a.a.a.b.c;

import java.net.URI;

public abstract class g {
    /** entity (setEntity) */
    public a.a.a.a.k_2 a_4;
    private final URI uri;

    protected g(URI uri) {
        this.uri = uri;
    }

    public URI getURI() {
        return uri;
    }

    public abstract String getMethod();
}
