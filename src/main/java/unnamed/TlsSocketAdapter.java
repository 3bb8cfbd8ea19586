/*
 * Abstracts TLS socket setup: checks support, configures the server name and application
 * protocols, and reads back the selected protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean isAvailable();

    boolean supports(SSLSocket socket);

    String selectedProtocol(SSLSocket socket);

    void configure(SSLSocket socket, String serverName, List<? extends ApplicationProtocol> protocols);
}
