/*
 * Contract for a managed connection: register callbacks with requested clients, disconnect, query
 * state, scopes, minimum APK version, set account.
 */
package app.api;

import client.ServiceCallbacks;

import java.util.Set;

public interface ConnectionManager {
    public void registerCallback(ServiceCallbacks connectionCallbacks, Set requestedClients);
    public void disconnect();
    public boolean isConnected();
    public Set getScopes();
    public int getMinApkVersion();
    public void setAccountName(String accountName);
}
