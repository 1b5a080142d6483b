package com.tortanix.framework.dns.http;

import com.tortanix.framework.dns.IResolver;
import com.tortanix.framework.dns.Record;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves through the DNSPod HTTP DNS service with the account id: the answer is
 * "ip;ip;...,ttl".
 */
public class DnspodEnterprise implements IResolver {

    private static final String SERVER = "http://119.29.29.29/d";

    private final String id;
    private final String key;

    public DnspodEnterprise(String id, String key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public Record[] resolve(String domain) throws IOException {
        URL url = new URL(SERVER + "?ttl=1&dn=" + URLEncoder.encode(domain, "UTF-8") + "&id=" + URLEncoder.encode(id, "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line = reader.readLine();
            reader.close();
            if (line == null || line.length() == 0) {
                return new Record[0];
            }
            String[] parts = line.split(",");
            int ttl = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 60;
            long now = System.currentTimeMillis();
            List<Record> records = new ArrayList<Record>();
            for (String ip : parts[0].split(";")) {
                if (ip.trim().length() > 0) {
                    records.add(new Record(ip.trim(), ttl, now));
                }
            }
            return records.toArray(new Record[records.size()]);
        } catch (NumberFormatException e) {
            throw new IOException("bad answer for " + domain);
        } finally {
            conn.disconnect();
        }
    }
}
