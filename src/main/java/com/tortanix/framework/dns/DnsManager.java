package com.tortanix.framework.dns;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves hosts with its resolvers, in order, keeping each answer in the cache until its ttl
 * runs out.
 */
public class DnsManager {

    /**
     * The answers got so far, by host.
     */
    public static class Cache {
        public final Map<String, Record[]> map = new HashMap<String, Record[]>();
    }

    public final Cache cache = new Cache();
    private final NetworkInfo network;
    private final IResolver[] resolvers;

    public DnsManager(NetworkInfo network, IResolver[] resolvers) {
        this.network = network;
        this.resolvers = resolvers;
    }

    /**
     * The host's addresses (from the cache while they are fresh); an IOException when no
     * resolver finds any.
     */
    public String[] query(String domain) throws IOException {
        Record[] records;
        synchronized (cache) {
            records = cache.map.get(domain);
        }
        long now = System.currentTimeMillis();
        if (records == null || records.length == 0 || records[0].isExpired(now)) {
            records = null;
            IOException last = null;
            for (IResolver resolver : resolvers) {
                try {
                    records = resolver.resolve(domain);
                } catch (IOException e) {
                    last = e;
                }
                if (records != null && records.length > 0) {
                    break;
                }
            }
            if (records == null || records.length == 0) {
                throw last != null ? last : new IOException("no address for " + domain);
            }
            synchronized (cache) {
                cache.map.put(domain, records);
            }
        }
        String[] ips = new String[records.length];
        for (int i = 0; i < records.length; i++) {
            ips[i] = records[i].value;
        }
        return ips;
    }
}
