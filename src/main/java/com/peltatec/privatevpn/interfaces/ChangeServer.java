/*
 * Receives a chosen Server so the implementer can switch to it.
 */
package com.peltatec.privatevpn.interfaces;

import com.peltatec.privatevpn.model.Server;

/*
   Callback for switching to a new server.
*/
public interface ChangeServer {
    void newServer(Server server);
}
