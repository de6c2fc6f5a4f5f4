/*
 * Adds no members to ClientCallbacks; it only names that contract here.
 */
package app.api;

import callbacks.ClientCallbacks;

public interface ConnectionClient extends ClientCallbacks {
}
