/*
 * Value type for one connection route: the target Address, the Proxy and the resolved socket
 * address, each required non-null. Equality and hashing both use all three parts, so equal routes
 * hash alike.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import kotlin.jvm.internal.Intrinsics;

public final class Route {
    private final Address address;
    private final Proxy proxy;
    private final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final boolean isHttpProxy() {
        // True only when the address has an SSL socket factory and goes through an HTTP proxy; a
        // plain address through the same proxy gives false.
        return this.address.getSslSocketFactory() != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    public final InetSocketAddress getSocketAddress() {
        return this.socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Route) && Intrinsics.areEqual(((Route) other).address, this.address) && Intrinsics.areEqual(((Route) other).proxy, this.proxy) && Intrinsics.areEqual(((Route) other).socketAddress, this.socketAddress);
    }

    @Override
    public int hashCode() {
        // Starts from 527, which is 17 * 31, and folds in each field with the multiplier 31,
        // matching the fields equals compares.
        return ((((527 + this.address.hashCode()) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the socket address, so routes that differ in proxy or address can print
        // alike.
        return "Route{" + this.socketAddress + '}';
    }
}
