// Stand-in for the HTTP helper library's cache mode enum (obfuscated name k.f.b.b).
package k.f.b;

public enum b {
    /** Use the network; read the cache only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
