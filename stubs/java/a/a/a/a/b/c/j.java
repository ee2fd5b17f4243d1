/*
 * Stand-in for cz.msebera httpclient's HttpPost.
 */
package a.a.a.a.b.c;

import java.net.URI;

public class j extends g {

    public j(URI uri) {
        super(uri);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
