/*
 * Stand-in for cz.msebera httpclient's HttpContext: the context a request is sent in (the client
 * keeps no state in it).
 */
package cz.msebera.android.httpclient.protocol;

public class HttpContext {
}
