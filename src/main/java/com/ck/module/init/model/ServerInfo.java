/*
 * Holds six string values for a server: host, port, path, key, token and region. Setters store the
 * reference as given, and getters return it unchanged.
 */
package com.ck.module.init.model;

public class ServerInfo {
    private String serverHost;
    /**
     * The port is kept as a String, so a value such as "8080" is never parsed or range-checked
     * here; converting it is left to whoever reads it.
     */
    private String serverPort;
    private String serverPath;
    private String serverKey;
    private String serverToken;
    private String serverRegion;

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public String getServerKey() {
        return serverKey;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public String getServerToken() {
        return serverToken;
    }

    public void setServerToken(String serverToken) {
        this.serverToken = serverToken;
    }

    public String getServerRegion() {
        return serverRegion;
    }

    public void setServerRegion(String serverRegion) {
        this.serverRegion = serverRegion;
    }
}
