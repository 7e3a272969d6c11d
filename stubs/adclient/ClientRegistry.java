package adclient;

/**
 * Stand-in for the ads client registry: the one place the client factory is kept.
 */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientFactory factory = new ClientFactory();

    private ClientRegistry() {
    }
}
