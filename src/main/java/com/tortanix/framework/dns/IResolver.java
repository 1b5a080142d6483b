package com.tortanix.framework.dns;

import java.io.IOException;

/**
 * Looks up the addresses of a host.
 */
public interface IResolver {
    Record[] resolve(String domain) throws IOException;
}
