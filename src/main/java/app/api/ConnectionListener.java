/*
 * Adds no members to ClientListener; it only names that contract here.
 */
package app.api;

import callbacks.ClientListener;

public interface ConnectionListener extends ClientListener {
}
