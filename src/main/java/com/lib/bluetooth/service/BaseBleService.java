/*
 * Runs the FitShow link as a bound service whose only entry point is MyBinder. The equipment type
 * is looked up in the scan list, so connectDevice relies on an earlier scan having seen the
 * address. Bluetooth callbacks arrive off the main thread and are posted to handler before they
 * touch the service's state. A connection counts as ready only once the notification descriptor is
 * written. That event starts the tick loop, which runs until close.
 */
package com.lib.bluetooth.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lib.bluetooth.BLEScanManager;
import com.lib.bluetooth.bean.BuleToothDataModel;
import com.lib.bluetooth.bean.TreadmillInfoModel;
import com.lib.bluetooth.dataparse.BLEBicycle;
import com.lib.bluetooth.dataparse.BLETreadmill;
import com.lib.bluetooth.dataparse.BlueToothPresenter;
import com.lib.bluetooth.utils.BLEUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The FitShow transport. Scans and feeds every advertisement to BLEScanManager, connects over GATT,
 * enables notifications on the FFF1 characteristic, picks BLETreadmill or BLEBicycle by the
 * advertised type, and from then on writes one queued command per tick to FFF2 framed as
 * 02 payload XOR 03 (a status request when the queue is empty); each notification goes to the
 * presenter, which removes the answered command from the queue. All state lives on the main thread.
 */
public class BaseBleService extends Service {
	public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
	private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	/**
	 * Interval of the write loop. A queued command is written on three consecutive ticks, so it is
	 * dropped about 600 ms after its first write.
	 */
	private static final long TICK_MS = 200;

	/** Type of the connected equipment (BLEScanManager.getType): 0 or 5 treadmill, others bicycle. */
	public static int type = 0;
	public onNewDataCallbackLister lNewData;
	private onConnectCallbackLister lConnect;

	private final MyBinder binder = new MyBinder();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BuleToothDataModel> commands = new ArrayList<>();
	private BLEScanManager scanManager;
	private BlueToothPresenter presenter;
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic writer;
	/**
	 * Kept from the last scanLeDevice(true, ...) call and read by every scan callback after that.
	 */
	private boolean isIot;
	/**
	 * Holds id, weight, age, gender and height in the order writeUserInfo takes them; null when no
	 * user data is to be sent.
	 */
	private String[] userInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		scanManager = new BLEScanManager(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		// Stops the scan before closing the link, so scanning does not outlive the service.
		binder.stop();
		close();
		super.onDestroy();
	}

	/**
	 * Each hit is posted to the main thread so scanManager is only fed from there.
	 */
	private final BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) ->
			handler.post(() -> scanManager.initScanData(device, rssi, scanRecord, isIot));

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// A command still unanswered after its third write is given up, so it cannot block the queue.
			if (!commands.isEmpty() && commands.get(0).getSendCount() >= 3) {
				commands.remove(0);
			}
			// With nothing queued, the presenter's status request is written instead, so one frame
			// still goes out on every tick.
			if (commands.isEmpty()) {
				write(presenter.getStatus());
			} else {
				// The count rises before the write, so the head goes out on three ticks (counts 1,
				// 2, 3). It is dropped on the fourth tick unless the presenter has removed it
				// first.
				commands.get(0).addSendCount();
				write(commands.get(0).getData());
			}
			// The loop reposts itself, and only close removes it. It therefore runs until a
			// disconnect, the service's destruction or a new connectDevice.
			handler.postDelayed(this, TICK_MS);
		}
	};

	private void write(byte[] payload) {
		// A frame is 0x02, the payload, the XOR of the payload bytes, then 0x03. Example: payload
		// 12 34 gives 02 12 34 26 03, since 0x12 ^ 0x34 = 0x26.
		byte[] frame = new byte[payload.length + 3];
		frame[0] = 0x02;
		for (int i = 0; i < payload.length; i++) {
			frame[i + 1] = payload[i];
			// The checksum slot starts at zero in the new array, so XOR-ing every payload byte
			// into it leaves their combined XOR.
			frame[payload.length + 1] ^= payload[i];
		}
		frame[payload.length + 2] = 0x03;
		writer.setValue(frame);
		gatt.writeCharacteristic(writer);
	}

	private void close() {
		// The tick is stopped first, so it cannot write through a gatt that is about to be closed.
		handler.removeCallbacks(tick);
		commands.clear();
		if (gatt != null) {
			gatt.close();
			gatt = null;
		}
	}

	private void lost() {
		// Reached on a disconnect, and also when the service or either characteristic is missing
		// after discovery.
		close();
		sendBroadcast(new Intent(BLEUtility.ACTION_CONNECT_LOST));
		if (lConnect != null) {
			lConnect.isConnected(false);
		}
	}

	private void received(byte[] value) {
		// Copied before posting, because the characteristic's value array can be overwritten by
		// the next notification before the main thread runs.
		byte[] data = value.clone();
		handler.post(() -> {
			if (presenter != null) {
				presenter.processReadData(data, data.length, commands);
			}
		});
	}

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
			handler.post(() -> {
				// Events from a connection that connectDevice's close has already replaced are
				// ignored, since gatt then holds null or the new connection.
				if (g != gatt) {
					return;
				}
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					// The listener is not told here; it hears of the connection only after
					// notifications are enabled.
					g.discoverServices();
				} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					lost();
				}
			});
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			handler.post(() -> {
				BluetoothGattService s = g.getService(SERVICE_UUID);
				BluetoothGattCharacteristic notify = s == null ? null : s.getCharacteristic(NOTIFY_UUID);
				writer = s == null ? null : s.getCharacteristic(WRITE_UUID);
				// setCharacteristicNotification only routes notifications on the phone side; the
				// CCCD write below asks the equipment to send them.
				if (notify == null || writer == null || !g.setCharacteristicNotification(notify, true)) {
					lost();
					return;
				}
				BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD_UUID);
				cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				g.writeDescriptor(cccd);
			});
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
			handler.post(() -> {
				// Runs after the CCCD write completes. The link is reported as connected here,
				// then device info and optional user data are requested through the presenter.
				if (lConnect != null) {
					lConnect.isConnected(true);
				}
				presenter.getDeviceInfo();
				if (userInfo != null) {
					presenter.writeUserInfo(userInfo[0], userInfo[1], userInfo[2], userInfo[3], userInfo[4]);
				}
				// Removing before posting keeps a single tick loop running if this callback fires
				// again.
				handler.removeCallbacks(tick);
				handler.post(tick);
			});
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
			received(c.getValue());
		}

		// Android 13 and later call this overload with the value, while older versions call the
		// one above; both lead to received.
		@Override
		public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
			received(value);
		}
	};

	public class MyBinder extends Binder {
		/** Queues one unframed command (group byte, sub-command, parameters). */
		public void sendData(byte[] data) {
			// New commands go to the tail and the tick writes only the head, so commands go out
			// one at a time in the order they were queued.
			commands.add(new BuleToothDataModel(data));
		}

		public void setConnectDeviceLister(onConnectCallbackLister lister) {
			lConnect = lister;
		}

		public void setNewDataLister(onNewDataCallbackLister lister) {
			lNewData = lister;
		}

		public List<TreadmillInfoModel> getDeviceList() {
			return scanManager.getDeviceList();
		}

		/** Starts a fresh scan (isIot: only devices with a valid FitShow advertisement) or stops it. */
		public void scanLeDevice(boolean enable, boolean isIot) {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (enable) {
				BaseBleService.this.isIot = isIot;
				// The device list is cleared so each scan starts from an empty list.
				scanManager.clear();
				adapter.startLeScan(scanCallback);
			} else {
				adapter.stopLeScan(scanCallback);
			}
		}

		/**
		 * Connects to a scanned device; with sendUserInfo the five strings go to the presenter's
		 * writeUserInfo once notifications are on.
		 */
		public void connectDevice(String address, boolean sendUserInfo, String id, String weight, String age,
				String gender, String height) {
			// Any previous link, queue and tick are dropped before the new connection starts.
			close();
			// The type comes from scanManager's list and chooses the presenter: 0 or 5 gives the
			// treadmill one, any other value the bicycle one.
			type = scanManager.getType(address);
			BLEUtility.BLUE_ADDRESS = address;
			presenter = type == 0 || type == 5 ? new BLETreadmill(this, BaseBleService.this)
					: new BLEBicycle(this, BaseBleService.this);
			userInfo = sendUserInfo ? new String[]{id, weight, age, gender, height} : null;
			// autoConnect false makes one direct connection attempt; the outcome arrives through
			// gattCallback.
			gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
					.connectGatt(BaseBleService.this, false, gattCallback);
		}

		/** Stops scanning; the connection stays for the other bound screens. */
		public void stop() {
			scanLeDevice(false, isIot);
		}
	}

	public interface onConnectCallbackLister {
		void isConnected(boolean connected);
	}

	public interface onNewDataCallbackLister {
		void statusRunning(int speed, int incline, int time, int distance, int calories, int steps, int heart,
				int param, int frequency, int watt);

		void sysSportData(int speed, int incline, int time, int distance);

		void statusStart(int param);

		void statusPause(int speed, int incline, int time, int distance, int calories, int steps, int heart, int param);

		void statusStop(int speed, int incline, int time, int distance, int calories, int steps, int heart, int param);

		void statusEnd(int speed, int incline, int time, int distance, int calories, int steps, int heart, int param);

		void statusError(String title, String err);

		void statusNormal();
	}
}
