/*
 * Keeps one interface name with the Network and NetworkInfo last read for it, and reports it up or
 * down from that info. forInfo wraps a NetworkInfo already in hand; forNetwork looks up the
 * interface name and reads the info at once. refresh re-reads only for monitors holding a Network,
 * and initialise must run before logStatus, since it sets the static logger.
 */
package com.dorvobex.pnet;

import android.content.Context;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

/** One network interface as the monitor last saw it. */
public class NetworkMonitor {

    private static zerr.comp log;
    public final String interfaceName;
    private Network network;
    private NetworkInfo info;

    private NetworkMonitor(final String interfaceName) { this.interfaceName = interfaceName; }

    public static void initialise(final NetworkMonitor2 monitor) { log = util.getLogger("net_if"); }

    public static NetworkMonitor forInfo(final String ifname, final NetworkInfo info, final Context ctx) {
        final NetworkMonitor m = new NetworkMonitor(ifname);
        m.info = info;
        return m;
    }

    public static NetworkMonitor forNetwork(final Network network, final Context ctx) {
        final LinkProperties lp = util.getConnectivityManager(ctx).getLinkProperties(network);
        // Without link properties or an interface name, the name falls back to "net" followed by
        // the Network's text.
        final NetworkMonitor m = new NetworkMonitor(lp != null && lp.getInterfaceName() != null ? lp.getInterfaceName() : "net" + network);
        m.network = network;
        m.refresh(ctx);
        return m;
    }

    public boolean isInterfaceUp() { return info != null && info.isConnected(); }

    public void copyNetworkInfo(final NetworkMonitor other) {
        network = other.network;
        info = other.info;
    }

    public void refresh(final Context ctx) {
        if (network != null) info = util.getConnectivityManager(ctx).getNetworkInfo(network);
    }

    public void logStatus() { log.notice(toString()); }

    @Override
    public String toString() { return interfaceName + (isInterfaceUp() ? " up" : " down"); }
}
