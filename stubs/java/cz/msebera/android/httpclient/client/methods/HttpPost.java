/*
 * Stand-in for cz.msebera httpclient's HttpPost.
 */
package cz.msebera.android.httpclient.client.methods;

import java.net.URI;

public class HttpPost extends HttpEntityEnclosingRequestBase {

    public HttpPost(URI uri) {
        super(uri);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
