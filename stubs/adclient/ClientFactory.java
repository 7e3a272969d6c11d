package adclient;

/**
 * Stand-in for the ads client factory that remote loaders are made from; it holds nothing here.
 */
public final class ClientFactory {
}
