package com.dorvobex.pnet;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class NetworkMonitor2 {
	
	public class ConnectivityReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			NetworkMonitor info = getCurrentNetworkInfo(NetworkMonitor2.this);
			getRegistry(ConnectivityReceiver.this.getOuter()).updateNetwork(getContext(ConnectivityReceiver.this.getOuter()), info);
			int split = StringSplitter.split();
			notifyEvent(NetworkMonitor2.this, StringSplitter.split(1581, split * 4 % split != 0 ? StringSplitter.split(22, ",>") : "b`P~tfd{g}H{vtuy~jv6(6:\u001b$%3!&$"), info);
		}
		
		private NetworkMonitor2 getOuter() {
			return NetworkMonitor2.this;
		}
	}
	
	public static class NetworkRegistry {
		
		private HashMap<String,NetworkMonitor> networks = new HashMap<String,NetworkMonitor>();
		
		public synchronized int countConnected() {
			try {
				int count = 0;
				for (NetworkMonitor info : this.networks.values()) {
					if (info.isInterfaceUp()) {
						count++;
					}
				}
				return count;
			} catch (dev_monitor$ParseException parseException) {
				return 0;
			}
		}
		
		public synchronized void updateNetwork(Context ctx, NetworkMonitor info) {
			if (info != null) {
				if (!this.networks.containsKey(info.interfaceName)) {
					this.networks.put(info.interfaceName, info);
				} else {
					this.networks.get(info.interfaceName).copyNetworkInfo(info);
				}
			}
			Iterator<NetworkMonitor> it = this.networks.values().iterator();
			while (it.hasNext()) {
				it.next().refresh(ctx);
			}
		}
		
		public synchronized void disconnectAll() {
			Iterator<NetworkMonitor> it = this.networks.values().iterator();
			while (it.hasNext()) {
				it.next().logStatus();
			}
			this.networks.clear();
		}
		
		@Override
		public String toString() {
			try {
				return this.networks.toString();
			} catch (dev_monitor$ParseException parseException) {
				return null;
			}
		}
	}
	
	private final NetworkRegistry registry;
	private ConnectivityReceiver receiver;
	private IntentFilter intentFilter;
	private ConnectivityManager.NetworkCallback networkCallback;
	public FileWriter logWriter;
	private Context context;
	private Handler handler;
	private zerr.comp logger;
	private final Object lock;
	private Long lastUpdate;
	private ArrayList<etask> pendingTasks;
	private conf.listener settingsListener;

	public NetworkMonitor2(Context context) {
		int concat = StringBuilderHelper.concat();
		this.logger = util.getLogger(StringBuilderHelper.concat(concat * 3 % concat != 0 ? StringSplitter.split(9, "\ud834\udf0a") : "hhxP}~|z`zd", 44));
		this.lock = new Object();
		this.lastUpdate = Long.valueOf(0L);
		this.pendingTasks = new ArrayList<etask>();
		this.context = context;
		NetworkMonitor.initialise(this);

		this.registry = new NetworkRegistry();

		setupHandler();

		registerNetworkCallback();

		this.settingsListener = new conf.listener() {
			public void onSettingChanged(conf.ConfigKey setting) {
				if (setting.equals(conf.NETWORK_SETTING)) {
					NetworkMonitor2.getRegistry(NetworkMonitor2.this).updateNetwork(context, null);
				}
			}

			@Override
			public void on_changed(Object value) {
				try {
					onSettingChanged((conf.ConfigKey) value);
				} catch (dev_monitor$ParseException parseException) {
				}
			}
		};
		
		util.recordEvent(conf.MONITOR_INIT);
	}

	private void registerNetwork(NetworkMonitor networkMonitor) {
		try {
			this.registry.updateNetwork(this.context, networkMonitor);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private NetworkMonitor currentNetworkInfo() {
		try {
			NetworkInfo activeNetwork = util.getConnectivityManager(context).getActiveNetworkInfo();
			if ((activeNetwork != null) && (activeNetwork.isConnected())) {
				String interfaceName = util.getInterfaceName();
				if (interfaceName == null) {
					return null;
				}

				int concat = StringBuilderHelper.concat();
				this.logger.notice(String.format(
						StringBuilderHelper.concat(concat * 3 % concat != 0 ? StringSplitter.split(21, "q\"t-+/,)0.+4`/70a3*1ol<!4m;!tp$'#/%(") : "#3'\"0 f#-?#()wnj#qzv'|", 64), new Object[] { interfaceName, activeNetwork }));
				return NetworkMonitor.forInfo(interfaceName, activeNetwork, this.context);
			}
		} catch (dev_monitor$ParseException parseException) {
		}
		return null;
	}

	private void setupHandler() {
		try {
			if (!util.useConnectivityReceiver()) {
				return;
			}
			this.receiver = new ConnectivityReceiver();
			int concat = StringBuilderHelper.concat();
			this.intentFilter = new IntentFilter(
					StringBuilderHelper.concat(concat * 5 % concat != 0 ? StringSplitter.split(40, "\\ak\u007f,~fj0|{t|a6v|tsiyy>}%o") : "p|wfz\u007fs6w\u007fo2~qqn/ALJKCD\\@\\BXTQLXP\\TQ", 2961));
			int concat1 = StringBuilderHelper.concat();
			HandlerThread handlerThread = new HandlerThread(StringBuilderHelper.concat(concat1 * 4 % concat1 != 0 ? StringSplitter.split(61, ",)-nsqmpqhv}|") : "gasYjggUiol}{OcwpbJb\u007fj|{\u007f", 3));
			handlerThread.start();
			Looper looper = handlerThread.getLooper();
			this.handler = new Handler(looper);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private void registerReceiver() {
		if (!util.useConnectivityReceiver()) {
			return;
		}
		this.context.registerReceiver(this.receiver, this.intentFilter, null, this.handler);
	}

	private void unregisterNetworkCallback() {
		try {
			if (!util.useNetworkCallback()) {
				return;
			}
			util.registerNetworkCallback(util.getConnectivityManager(this.context), this.networkCallback);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private void unregisterReceiver() {
		if (!util.useConnectivityReceiver()) {
			return;
		}
		try {
			this.context.unregisterReceiver(this.receiver);
		} catch (IllegalArgumentException e) {
		}
	}

	@SuppressLint("NewApi")
	private void addExistingNetworks() {
		if (!util.useNetworkCallback()) {
			registerNetwork(currentNetworkInfo());
			return;
		}
		Network[] allNetworks = util.getConnectivityManager(this.context).getAllNetworks();
		int i = 0;
		int j = allNetworks.length;
		while (i < j) {
			Network network = allNetworks[i];
			registerNetwork(NetworkMonitor.forNetwork(network, this.context));
			i++;
		}
	}

	@SuppressLint("NewApi")
	private void registerNetworkCallback() {
		try {
			if (!util.useNetworkCallback()) {
				return;
			}
			this.networkCallback = new ConnectivityManager.NetworkCallback() {				
				private void waitAndNotifyAvailable(Network network) {
					int split = StringSplitter.split();
					ConnectivityManager connectivityManager = (ConnectivityManager) NetworkMonitor2
							.getContext(NetworkMonitor2.this).getSystemService(
									StringSplitter.split(
											79,
											split * 3 % split == 0 ? ",??<67!?!1-#" : StringBuilderHelper.concat("!& =%-8%**4*+,", 48)));
					// Give the system a short time to publish info for the new network
					int i = 0;
					while ((connectivityManager.getNetworkInfo(network) == null) && (i < 100)) {
						i += 10;
						try {
							Thread.sleep(i);
						} catch (InterruptedException e) {
							return;
						}
					}
					int split1 = StringSplitter.split();
					NetworkMonitor2.notifyNetworkEvent(NetworkMonitor2.this, StringSplitter.split(
							6,
							split1 * 2 % split1 != 0 ? StringBuilderHelper.concat(":=km:98i=p$\"$8\"$+|7#y,-29d0451`>1h=<", 8) : "hb|~eygRoyqx~rvys"), network);
				}

				@Override
				public void onAvailable(final Network network) {
					NetworkMonitor2.getPendingTasks(NetworkMonitor2.this).add(etask.run(new Runnable() {
						@Override
						public void run() {
							waitAndNotifyAvailable(network);
						}
					}));
				}

				@Override
				public void onCapabilitiesChanged(final Network network,
						final NetworkCapabilities networkCapabilities) {
					int split = StringSplitter.split();
					NetworkMonitor2.notifyNetworkEventWithData(NetworkMonitor2.this, StringSplitter.split(
							26,
							split * 3 % split != 0 ? StringBuilderHelper.concat("0e46amn>qo<lc,6bg7+f0h3&5886s$ &psps", 116)
									: "t~hjqmk^abtddnd`~bi~Qlxp|tqq"), network, networkCapabilities);
				}

				@Override
				public void onLinkPropertiesChanged(final Network network, final LinkProperties linkProperties) {
					int concat = StringBuilderHelper.concat();
					String event = concat * 5 % concat != 0 ? StringBuilderHelper.concat(".-zzv(*ygk7gb7lnhmja=mnlz\"#{w\u007f%&*qp{}{-", 72)
							: "6<.,3/5\u000003-3!72.-:\u0015($, (55";
					NetworkMonitor2.notifyNetworkEventWithData(NetworkMonitor2.this, StringBuilderHelper.concat(event, -40), network, linkProperties);
				}

				@Override
				public void onLosing(final Network network, final int maxMsToLive) {
					int concat = StringBuilderHelper.concat();
					NetworkMonitor2.notifyNetworkEvent(NetworkMonitor2.this,
							StringBuilderHelper.concat(concat * 5 % concat == 0 ? "/'73*4,\u0017%%8%#)"
									: StringSplitter
											.split(67, "q}!v\"~|zf*/zw}edb5x76=8w9l?k9vyvr}r#"), 481),
							network);
				}

				@Override
				public void onLost(final Network network) {
					int concat = StringBuilderHelper.concat();
					NetworkMonitor2
							.notifyNetworkEvent(
									NetworkMonitor2.this,
									StringBuilderHelper.concat(concat * 5 % concat != 0 ? StringBuilderHelper
											.concat("-z(-z\" znrqque},x(`wyff\u007f66fd4mlo=eln", 59)
											: "s{kwnph[iit|", 29), network);
				}

				@Override
				public void onUnavailable() {
					int split = StringSplitter.split();
					NetworkMonitor2
							.notifyNetworkEvent(
									NetworkMonitor2.this,
									StringSplitter.split(-26, split * 2 % split != 0 ? StringSplitter.split(43, ":;? < ?# :$\".")
											: "(\"<>%9'\u0012;!1'3:844;="),
									null);
				}
			};
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private void openLogFile() {
		try {
			int concat = StringBuilderHelper.concat();
			File file = new File(util.errorLog.get_log_filename(util.logPrefix + StringBuilderHelper
					.concat(concat * 5 % concat != 0 ? StringBuilderHelper
							.concat("srutwv", 66) : "]kmvr", 2)));
			if ((file.exists()) && (file.length() > 2097152L)) {
				file.delete();
			}
			this.logWriter = util.errorLog.get_file_writer(file);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private void closeLogFile() {
		util.errorLog.destroy_file_writer(this.logWriter, false);
		this.logWriter = null;
	}

	private void cancelPendingTasks() {
		if (!util.useNetworkCallback()) {
			return;
		}
		Iterator<etask> iterator = this.pendingTasks.iterator();
		while (iterator.hasNext()) {
			etask task = (etask) iterator.next();
			int concat = StringBuilderHelper.concat();
			String prefix = concat * 2 % concat == 0 ? "effjogeci/" : StringBuilderHelper.concat("051*74)?0$=5", 1);
			this.logger.debug(StringBuilderHelper.concat(prefix, 6) + task);
			try {
				task.cancel();
			} catch (Exception e) {
			}
		}
		util.unregisterNetworkCallback(util.getConnectivityManager(this.context), this.networkCallback);
	}

	public void refresh() {
		try {
			this.registry.updateNetwork(this.context, null);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	public long getLastUpdate() {
		synchronized (this.lastUpdate) {
			return lastUpdate;
		}
	}

	public boolean hasConnectedNetwork() {
		try {
			return this.registry.countConnected() > 0;
		} catch (dev_monitor$ParseException parseException) {
		}
		return false;
	}

	public void start() {
		synchronized (this.lock) {
			util.recordEvent(conf.MONITOR_START);
			openLogFile();
			addExistingNetworks();
			registerReceiver();
			unregisterNetworkCallback();
			util.settings.addListener(settingsListener);
			int split = StringSplitter.split();
			logEvent(
					StringSplitter.split(
							-35,
							split * 4 % split == 0 ? ".*>25" : StringSplitter.split(71, "vxg{|ycz}~ba")), this.registry);
			return;
		}
	}

	public void stop() {
		synchronized (this.lock) {
			int concat = StringBuilderHelper.concat();
			String event = concat * 5 % concat == 0 ? "wqiw" : StringBuilderHelper.concat("\ud839\udf1e", 4);
			logEvent(StringBuilderHelper.concat(event, 132), this.registry);

			util.settings.removeListener(settingsListener);
			cancelPendingTasks();
			unregisterReceiver();
			this.registry.disconnectAll();
			closeLogFile();
			int concat1 = StringBuilderHelper.concat();
			this.logger
					.notice(StringBuilderHelper.concat(
							concat1 * 4 % concat1 == 0 ? "vrhx)e`"
									: StringBuilderHelper.concat("49=trq $8rq{/7/$$.2xpv{i&\u007ft-~,)/y,*4", 45),
							1029));
		}
	}

	private void dispatchNetworkEvent(String event, Network network) {
		try {
			dispatchNetworkEventWithData(event, network, null);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private void dispatchNetworkEventWithData(String event, Network network, Object data) {
		if (network == null) {
			this.registry
					.updateNetwork(
							Integer.parseInt("0") != 0 ? null : this.context,
							null);
			logEvent(event, this.registry);
			return;
		}
		NetworkMonitor networkMonitor = NetworkMonitor.forNetwork(
				network, this.context);
		this.registry.updateNetwork(this.context, networkMonitor);
		logEventWithDetail(event, networkMonitor, data);
	}

	private void logEvent(String event, Object value) {
		try {
			logEventWithDetail(event, value, null);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	private void logEventWithDetail(String event, Object value,
			Object detail) {
		synchronized (this.lastUpdate) {
			this.lastUpdate = Long.valueOf(new Date().getTime());
		}
		String str = String.valueOf(value);
		if (detail != null) {
			str = str + " " + detail;
		}
	}

	public static ArrayList<etask> getPendingTasks(NetworkMonitor2 object) {
		return object.pendingTasks;
	}

	public static Context getContext(NetworkMonitor2 object) {
		return object.context;
	}

	public static NetworkRegistry getRegistry(NetworkMonitor2 object) {
		return object.registry;
	}

	public static NetworkMonitor getCurrentNetworkInfo(NetworkMonitor2 object) {
		return object.currentNetworkInfo();
	}

	public static void notifyNetworkEvent(NetworkMonitor2 object, String event, Network network) {
		try {
			object.dispatchNetworkEvent(event, network);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	public static void notifyNetworkEventWithData(NetworkMonitor2 object, String event, Network network, Object data) {
		try {
			object.dispatchNetworkEventWithData(event, network, data);
		} catch (dev_monitor$ParseException parseException) {
		}
	}

	public static void notifyEvent(NetworkMonitor2 object, String event, Object value) {
		try {
			object.logEvent(event, value);
		} catch (dev_monitor$ParseException parseException) {
		}
	}
}
