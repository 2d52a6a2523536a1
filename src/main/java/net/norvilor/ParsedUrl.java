/*
 * Captures a URL string, host and effective port from a UrlBuilder, with equality and hashing
 * based on the URL string alone; also offers a static hex digit decoder.
 */
package net.norvilor;

import urls.UrlBuilder;

public final class ParsedUrl {
    public final String url;
    public final String host;
    public final int port;

    public ParsedUrl(UrlBuilder builder) {
        String scheme = (String) builder.scheme;
        this.host = (String) builder.host;
        int port = builder.port;
        // A port of -1 means none was given: http gets 80, https gets 443, and other schemes keep
        // -1; the scheme match is case-sensitive.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.port = port;
        this.url = builder.toString();
    }

    /**
     * Example: '7' gives 7, 'c' and 'C' both give 12, and 'g' gives -1.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        } else if (c < 'A' || c > 'F') {
            return -1;
        } else {
            return (c - 'A') + 10;
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ParsedUrl) && ((ParsedUrl) obj).url.equals(this.url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return this.url;
    }
}
