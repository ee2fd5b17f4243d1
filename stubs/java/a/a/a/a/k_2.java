/*
 * Stand-in for cz.msebera httpclient's HttpEntity (as loopj builds it): a request body and its
 * content type.
 */
package a.a.a.a;

public class k_2 {
    public final byte[] content;
    public final String contentType;

    public k_2(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }
}
