// Stand-in for the meeting cloud's link-join REST endpoint: a local HTTPS server answering from the in-process service (the real server is not available here).
package com.huawei.hwmsdk;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LinkJoinServer {
    private static final String TAG = "LinkJoinServer";

    private static final String BASE = "/v1/mmc/management/conferences/";

    private final HttpsServer server;

    private LinkJoinServer(HttpsServer server) {
        this.server = server;
    }

    public static LinkJoinServer start(int port, File p12, String password) throws IOException, GeneralSecurityException {
        char[] pw = password.toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            keyStore.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pw);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        LinkJoinServer linkJoinServer = new LinkJoinServer(server);
        server.createContext(BASE + "authConf", exchange -> linkJoinServer.handle(exchange, false));
        server.createContext(BASE + "anonymous/auth", exchange -> linkJoinServer.handle(exchange, true));
        server.start();
        HCLog.i(TAG, "listening on port " + linkJoinServer.getPort());
        return linkJoinServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean anonymous) throws IOException {
        int status;
        JSONObject body = new JSONObject();
        try {
            String confId = queryParam(exchange.getRequestURI().getRawQuery(), "conferenceID");
            String random = exchange.getRequestHeaders().getFirst("X-Password");
            MeetingService service = MeetingService.getInstance();
            MeetingService.Conference conf;
            synchronized (service) {
                conf = confId == null ? null : service.conferences.get(confId);
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = error(body, 405, "MMC.1000", "method not allowed");
            } else if (TextUtils.isEmpty(confId)) {
                status = error(body, 400, "MMC.1001", "conferenceID missing");
            } else if (conf == null) {
                status = error(body, 404, "MMC.1002", "conference not found");
            } else if (TextUtils.isEmpty(random) || !random.equals(conf.random)) {
                status = error(body, 403, "MMC.1003", "link authentication failed");
            } else if (anonymous && conf.allowJoinUser != ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE) {
                status = error(body, 403, "MMC.1004", "anonymous users may not join");
            } else {
                status = 200;
                body.put("siteUrl", siteUrl(exchange));
                body.put("random", conf.random);
                body.put("idPrefix", conf.confId.substring(0, 3));
            }
        } catch (JSONException e) {
            status = 500;
        }
        HCLog.i(TAG, exchange.getRequestURI().getPath() + " -> " + status);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String siteUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (TextUtils.isEmpty(host)) {
            host = server.getAddress().getHostString();
        }
        return host.contains(":") ? host : host + ":" + getPort();
    }

    private static int error(JSONObject body, int status, String code, String message) throws JSONException {
        body.put("error_code", code);
        body.put("error_msg", message);
        return status;
    }

    private static String queryParam(String query, String name) throws UnsupportedEncodingException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
