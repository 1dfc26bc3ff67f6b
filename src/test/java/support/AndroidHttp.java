/*
 * Registers a process-wide URLStreamHandlerFactory that answers only for http and wraps each
 * connection the JVM's own http handler opens. Connection forwards every call to that wrapped
 * connection and changes only getHeaderFields, returning a copy whose key lookup ignores case.
 * install must run before the first http URL is opened through the factory, and it can run only
 * once in a JVM because URL.setURLStreamHandlerFactory throws an Error on a second call, so the
 * method is synchronized and returns early once the marker property is set.
 */
package support;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Makes the JVM's http URLConnection hand its response headers over as Android's does: Android's
 * HttpURLConnection.getHeaderFields() is a map whose names match in any case, the JVM's matches them
 * exactly (and the backend stand-in, a JDK server, spells them "Content-length"). Libraries that look
 * a header up in that map (Aria reads "Content-Length" there) then see what they see on a device.
 * Installed with the stand-in (TestBackend), once per JVM (a system property remembers it across
 * Robolectric's sandboxes); everything else is passed to the JVM's connection.
 */
public final class AndroidHttp {
    private AndroidHttp() {
    }

    public static synchronized void install() {
        if (System.getProperty("support.androidHttp") != null) {
            return;
        }
        try {
            // Built before the factory is set, so it carries the JVM's default http handler; new
            // URL(jvmHttp, spec) with an http spec reuses the context URL's handler, which keeps
            // openConnection from looping back into this factory.
            URL jvmHttp = new URL("http://127.0.0.1/");
            // Returning null for every other protocol leaves https and the rest on their default
            // handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // The cast holds because the JVM's http handler returns an HttpURLConnection.
                    return new Connection(url, (HttpURLConnection) new URL(jvmHttp, url.toString()).openConnection());
                }
            });
        } catch (MalformedURLException e) {
            // Cannot happen for the fixed literal above; the checked exception is wrapped only to
            // satisfy the compiler.
            throw new IllegalStateException(e);
        }
        // Set only after the factory was installed, so a failed attempt does not mark it done.
        System.setProperty("support.androidHttp", "installed");
    }

    /**
     * Its own URLConnection state is never used: requests, settings and responses all go to c, so
     * options set on the wrapper reach the real connection.
     */
    private static final class Connection extends HttpURLConnection {
        private final HttpURLConnection c;

        Connection(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            // nullsFirst is needed because the JVM's map holds the status line under a null key,
            // which CASE_INSENSITIVE_ORDER alone would reject with a NullPointerException; a
            // lookup for Content-Length then finds Content-length.
            Map<String, List<String>> fields = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            // Names that differ only in case collapse to one entry, and the list put last wins.
            fields.putAll(c.getHeaderFields());
            return fields;
        }

        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        /**
         * URLConnection's typed getters such as getContentLength read through this method, so they
         * also reach c.
         */
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        /**
         * Setters are forwarded as they come, so c enforces its own rules, such as refusing a
         * method change after connecting.
         */
        @Override public void setRequestMethod(String method) throws ProtocolException { c.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setDoInput(boolean doInput) { c.setDoInput(doInput); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean useCaches) { c.setUseCaches(useCaches); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { c.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int chunkLength) { c.setChunkedStreamingMode(chunkLength); }
        @Override public void setFixedLengthStreamingMode(int length) { c.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { c.setFixedLengthStreamingMode(length); }
        @Override public void setIfModifiedSince(long since) { c.setIfModifiedSince(since); }
    }
}
