/*
 * Drives the LE link to a watch as a main-thread state machine. startConnect opens GATT. On
 * connection the code discovers services, finds the write and notify characteristics, and enables
 * notifications through the config descriptor. Only once that descriptor write returns does it set
 * ready and start the queue. Each write call wraps its frame in a Command split into pieces by
 * CmdHelper.splitPackets. pump starts the head command, and onCharacteristicWrite sends the next
 * piece after each acknowledgement. After the last piece it either ends the command or arms the
 * timeout until onNotify sees a complete result. close, a drop or a failed discovery clears ready
 * and fails every pending command.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BaseDataHandler;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.CmdHelper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.BleContant;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.Constants;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.LogUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The link to the watch. Commands wait in one queue and go out one at a time, in 20-byte writes;
 * every notification is parsed by BaseDataHandler, and the command's listener hears the first
 * complete result, or a failure when none comes within Constants.WRITE_TIMEOUT_MS or the link
 * drops. Results nobody waits for go to the keyed listeners, and so does the failure of a command
 * that has no listener of its own, which also ends them. All listeners are called on the main
 * thread, where this class also keeps its state.
 */
public class BluetoothLe {
    /**
     * One shared instance returned by getDefault, so every caller shares the same queue, gatt and
     * listeners.
     */
    private static final BluetoothLe DEFAULT = new BluetoothLe();

    /**
     * Bound to the main looper: every GATT callback, write request and keyed-listener change is
     * posted here, so the fields below are touched from one thread without locks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Command> queue = new ArrayDeque<>();
    /**
     * Insertion-ordered, so keyed listeners hear results in the order their keys were first added;
     * putting an existing key replaces its listener in place.
     */
    private final Map<String, OnLeWriteCharacteristicListener> keyedListeners = new LinkedHashMap<>();
    private Context context;
    private OnLeConnectListener connectListener;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Set only after the notification descriptor write returns and cleared by close;
     * writeDataToCharacteristic refuses commands and pump sends nothing while it is false.
     */
    private boolean ready;
    /**
     * The command being written or awaited; null when idle, which is what lets pump start the next
     * one.
     */
    private Command current;
    private int scanPeriod = 10000;
    private int reportDelay;
    /**
     * Consecutive failures, used by reconnect as its delay in seconds; it only grows there, and
     * setScanFaildCount is the way to reset it.
     */
    private int scanFaildCount;
    private ScanCallback scanCallback;
    private Runnable scanEnd;

    private static class Command {
        final List<byte[]> pieces;
        final OnLeWriteCharacteristicListener listener;
        /**
         * Index of the next piece to write; equals pieces.size once the last piece has gone to the
         * stack.
         */
        int next;

        Command(byte[] frame, OnLeWriteCharacteristicListener listener) {
            this.pieces = CmdHelper.splitPackets(frame);
            this.listener = listener;
        }
    }

    /**
     * Armed after the last piece of a command that has a listener. If it fires, the command fails
     * and commandState goes back to 0, as the parsers set it when a frame completes.
     */
    private final Runnable timeout = () -> {
        LogUtil.d("no reply to the command");
        BaseDataHandler.commandState = 0;
        finish(null, new WriteBleException("timeout"));
    };

    public static BluetoothLe getDefault() {
        return DEFAULT;
    }

    /**
     * Uses the system BluetoothManager of the stored context. Before init or startScan sets a
     * context, it falls back to the default adapter, which can be null on hardware without
     * Bluetooth.
     */
    private BluetoothAdapter adapter() {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
    }

    /**
     * Keeps the application context, so an activity passed here is not held. It reports 1 whenever
     * an adapter exists, even with Bluetooth switched off, and 0 otherwise.
     */
    public void init(Context context, BleCallbackWrapper callback) {
        this.context = context.getApplicationContext();
        BleSdkWrapper.init(this.context);
        callback.complete(adapter() != null ? 1 : 0, null);
    }

    public void setOnConnectListener(OnLeConnectListener listener) {
        connectListener = listener;
    }

    public void setScanFaildCount(int count) {
        scanFaildCount = count;
    }

    // Scanning ---------------------------------------------------------------------------------
    public BluetoothLe setScanPeriod(int millis) {
        scanPeriod = millis;
        return this;
    }

    public BluetoothLe setReportDelay(int millis) {
        reportDelay = millis;
        return this;
    }

    /** Scans for scanPeriod ms, then reports onScanCompleted. */
    public void startScan(Context context, final OnLeScanListener listener) {
        if (this.context == null) this.context = context.getApplicationContext();
        // Stopping first cancels any earlier scan and its pending scanEnd, so only one scan runs
        // and each scan ends with a single onScanCompleted.
        stopScan();
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            // Posted rather than called, so the failure reaches the listener after startScan
            // returns, like every other scan event.
            handler.post(() -> listener.onScanFailed(new ScanBleException("Bluetooth is off")));
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult r) {
                ScanResult result = convert(r);
                handler.post(() -> listener.onScanResult(result.getDevice(), result.getRssi(), result.getScanRecord()));
            }

            @Override
            public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                List<ScanResult> list = new ArrayList<>();
                for (android.bluetooth.le.ScanResult r : results) list.add(convert(r));
                handler.post(() -> listener.onBatchScanResults(list));
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.post(() -> listener.onScanFailed(new ScanBleException("scan failed: " + errorCode)));
            }
        };
        scanEnd = () -> {
            stopScan();
            listener.onScanCompleted();
        };
        // The end timer is armed before the scan starts. With the default 10000, onScanCompleted
        // comes about 10 s later, unless stopScan runs first and removes it.
        handler.postDelayed(scanEnd, scanPeriod);
        // A reportDelay of 0 makes Android deliver results one by one through onScanResult; above
        // 0 they arrive batched through onBatchScanResults.
        scanner.startScan(null, new ScanSettings.Builder().setReportDelay(reportDelay).build(), scanCallback);
    }

    private static ScanResult convert(android.bluetooth.le.ScanResult r) {
        byte[] bytes = r.getScanRecord() == null ? null : r.getScanRecord().getBytes();
        return new ScanResult(r.getDevice(), r.getRssi(), new ScanRecord(bytes));
    }

    public void stopScan() {
        if (scanCallback == null) return;
        handler.removeCallbacks(scanEnd);
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // The scanner is stopped only while Bluetooth is on; either way the callback is dropped,
        // and its null is what marks the scan as over.
        if (scanner != null && adapter.isEnabled()) scanner.stopScan(scanCallback);
        scanCallback = null;
    }

    // Connection -------------------------------------------------------------------------------
    public void startConnect(String address) {
        BluetoothAdapter adapter = adapter();
        // Any previous link is closed first, which also fails its queued commands, so only one
        // gatt is open at a time.
        close();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            notifyConnect(l -> l.onDeviceConnectFail(new ConnBleException("no device " + address)));
            return;
        }
        notifyConnect(OnLeConnectListener::onDeviceConnecting);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // autoConnect false makes this a direct attempt. Results arrive in gattCallback, whose
        // handlers ignore any gatt but this one.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /** Connects again to the bound watch, waiting a second longer after each failure in a row. */
    public void reconnect(Context context) {
        BLEDevice bound = SPHelper.getBindBLEDevice(context);
        if (bound == null) return;
        // The delay is capped at 10 s. A count of 0 connects at once, 3 waits 3 s, and 10 or more
        // always waits 10 s; the old value is used before the increment.
        handler.postDelayed(() -> startConnect(bound.mDeviceAddress), Math.min(scanFaildCount++, 10) * 1000L);
    }

    /** Drops the link and forgets the bound watch. */
    public void unBind(Context context) {
        close();
        SPHelper.saveBLEDevice(context, null);
    }

    /** Drops the link; pending commands fail. */
    public void close() {
        BluetoothGatt g = gatt;
        // gatt is cleared before disconnect, so callbacks still arriving for the old link fail the
        // g != gatt test and are ignored.
        gatt = null;
        ready = false;
        if (g != null) {
            g.disconnect();
            g.close();
        }
        failAll();
    }

    /** Makes Android read the watch's services afresh on the next connection. */
    public void clearDeviceCache() {
        if (gatt == null) return;
        try {
            // refresh is a hidden BluetoothGatt method, so it is looked up by reflection; any
            // failure is only logged.
            gatt.getClass().getMethod("refresh").invoke(gatt);
        } catch (Exception e) {
            LogUtil.d("refresh failed: " + e);
        }
    }

    private interface ConnectEvent {
        void send(OnLeConnectListener listener);
    }

    private void notifyConnect(ConnectEvent event) {
        handler.post(() -> {
            // The listener is read when the post runs, not when it is queued, so one set or
            // cleared in between decides who hears the event.
            if (connectListener != null) event.send(connectListener);
        });
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) return;
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    notifyConnect(OnLeConnectListener::onDeviceConnected);
                    // Connected is reported before services are known; commands stay refused until
                    // ready is set after the descriptor write.
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Read before close clears it: a drop after setup counts as a disconnect, a
                    // drop before it as a failed connect.
                    boolean wasReady = ready;
                    close();
                    if (wasReady) notifyConnect(OnLeConnectListener::onDeviceDisconnected);
                    else notifyConnect(l -> l.onDeviceConnectFail(new ConnBleException("connection failed: " + status)));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) return;
                BluetoothGattService service = g.getService(BleContant.SERVICE_UUID);
                BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(BleContant.NOTIFY_UUID);
                writeCharacteristic = service == null ? null : service.getCharacteristic(BleContant.WRITE_UUID);
                BluetoothGattDescriptor config = notify == null ? null : notify.getDescriptor(BleContant.CLIENT_CONFIG_UUID);
                // A missing write characteristic, a missing notify descriptor or a refused
                // notification all end the attempt as not a watch.
                if (writeCharacteristic == null || config == null || !g.setCharacteristicNotification(notify, true)) {
                    close();
                    notifyConnect(l -> l.onDeviceConnectFail(new ConnBleException("not a watch")));
                    return;
                }
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // Notifications reach the app only once this write lands, and onDescriptorWrite
                // then marks the link ready.
                g.writeDescriptor(config);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g != gatt) return;
                ready = true;
                notifyConnect(l -> l.onServicesDiscovered(g));
                pump();
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> {
                // A write confirmation for an old gatt, or with no current command, is ignored.
                if (g != gatt || current == null) return;
                // Each acknowledged piece leads to the next. After the last one, a command without
                // a listener ends at once, and one with a listener waits for a reply under the
                // timeout.
                if (status != BluetoothGatt.GATT_SUCCESS) finish(null, new WriteBleException("write failed: " + status));
                else if (current.next < current.pieces.size()) writeNext();
                else if (current.listener == null) finish(null, null);
                else handler.postDelayed(timeout, Constants.WRITE_TIMEOUT_MS);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Cloned on the callback thread, since the characteristic's value can be replaced by
            // the next notification before the posted code runs.
            byte[] value = c.getValue().clone();
            handler.post(() -> {
                if (g == gatt) onNotify(value);
            });
        }
    };

    // Commands ---------------------------------------------------------------------------------
    public void writeDataToCharacteristic(byte[] data) {
        writeDataToCharacteristic(data, null);
    }

    public void writeDataToCharacteristic(byte[] data, OnLeWriteCharacteristicListener listener) {
        // The frame is split on the caller's thread, but readiness is checked and the command
        // queued on the main thread.
        Command command = new Command(data, listener);
        handler.post(() -> {
            if (!ready) {
                // With no listener, the failure goes to the keyed listeners and clears them.
                fail(listener, new WriteBleException("not connected"));
                return;
            }
            queue.add(command);
            pump();
        });
    }

    public void setOnWriteCharacteristicListener(String key, OnLeWriteCharacteristicListener listener) {
        handler.post(() -> keyedListeners.put(key, listener));
    }

    public void destroy(String key) {
        handler.post(() -> keyedListeners.remove(key));
    }

    private void pump() {
        // Only one command runs at a time: a new one starts only when the current one is finished
        // and the link is ready.
        if (current != null || !ready || queue.isEmpty()) return;
        current = queue.poll();
        writeNext();
    }

    private void writeNext() {
        // next is advanced before the write, so once the last piece goes out, next equals
        // pieces.size; onNotify and onCharacteristicWrite read that as all sent.
        writeCharacteristic.setValue(current.pieces.get(current.next++));
        // A write the stack refuses ends the command at once, since no write callback will follow.
        if (!gatt.writeCharacteristic(writeCharacteristic)) finish(null, new WriteBleException("write refused"));
    }

    private void onNotify(byte[] value) {
        HandlerBleDataResult result = BaseDataHandler.getInstance().handleData(value);
        if (result == null) return;
        // A result counts as the reply only when a command with a listener has sent every piece;
        // an incomplete one is then dropped. Any other result goes to every keyed listener.
        boolean awaited = current != null && current.listener != null && current.next == current.pieces.size();
        if (awaited) {
            if (result.isComplete) finish(result, null);
        } else {
            for (OnLeWriteCharacteristicListener l : new ArrayList<>(keyedListeners.values())) l.onSuccess(result);
        }
    }

    /** Ends the current command with its result or failure and starts the next one. */
    private void finish(HandlerBleDataResult result, WriteBleException error) {
        // The timer is removed first, so a late timeout cannot end the next command.
        handler.removeCallbacks(timeout);
        Command done = current;
        current = null;
        // A finish with no current command only calls pump; a command without a listener that
        // succeeds tells no one.
        if (done != null && error != null) fail(done.listener, error);
        else if (done != null && done.listener != null) done.listener.onSuccess(result);
        pump();
    }

    private void failAll() {
        handler.removeCallbacks(timeout);
        // The running command goes first, so failures are reported in the order the commands were
        // sent.
        List<Command> pending = new ArrayList<>(queue);
        if (current != null) pending.add(0, current);
        current = null;
        queue.clear();
        for (Command c : pending) fail(c.listener, new WriteBleException("disconnected"));
    }

    /** Tells the command's listener, or when it has none, the keyed listeners, which it then drops. */
    private void fail(OnLeWriteCharacteristicListener listener, WriteBleException error) {
        if (listener != null) {
            listener.onFailed(error);
            return;
        }
        List<OnLeWriteCharacteristicListener> keyed = new ArrayList<>(keyedListeners.values());
        // Cleared before calling, so each keyed listener hears at most one failure and must
        // register again to hear more.
        keyedListeners.clear();
        for (OnLeWriteCharacteristicListener l : keyed) l.onFailed(error);
    }
}
