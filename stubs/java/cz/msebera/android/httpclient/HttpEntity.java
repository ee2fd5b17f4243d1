/*
 * Stand-in for cz.msebera httpclient's HttpEntity (as loopj builds it): a request body and its
 * content type.
 */
package cz.msebera.android.httpclient;

public class HttpEntity {
    public final byte[] content;
    public final String contentType;

    public HttpEntity(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }
}
