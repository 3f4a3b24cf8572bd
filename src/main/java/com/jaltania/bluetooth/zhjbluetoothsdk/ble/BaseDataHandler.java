/*
 * Decodes notification packets from a Bluetooth wearable into typed results. handleData first
 * hands control responses to DeviceControllerDataHandler, then switches on the packet's first
 * byte. Short replies are parsed here or by a per-feature handler, while sync replies call that
 * handler's startSync and set the static commandState. Later packets whose first byte matches no
 * case go to dispatchByState, which passes them to the handler named by commandState. Most
 * branches write into one shared HandlerBleDataResult kept in the field result, so an object
 * already returned can change when the next packet is handled.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AppNotice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DeviceState;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SenSorData;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBeans;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.DeviceCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.DeviceControllerDataHandler;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.DrinkWaterDataHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One eager instance is exposed by getInstance, yet the constructor is public; because
 * commandState is static, every instance shares one sync state.
 */
public class BaseDataHandler {
    private static BaseDataHandler instance = new BaseDataHandler();
    /**
     * 0 means no multi-packet sync is running. Nonzero values are the command_ constants below,
     * plus 7 for the drink-water sync, and they select the branch taken in dispatchByState. Being
     * public and static, it can also be changed from outside this class.
     */
    public static int commandState = 0;
    /**
     * Each value names a sync in progress and is matched in dispatchByState, so a new sync needs
     * both a value here and a case there.
     */
    private static final int command_health = 1;
    private static final int command_healthhr = 2;
    private static final int command_activity = 3;
    private static final int command_alarm = 5;
    private static final int command_temp = 6;
    private static final int command_ecg = 85;

    private HealthDataHandler healthHandler;
    private ActivityDataHandler activityHandler;
    private AlarmDataHandler alarmHandler;
    private DrinkWaterDataHandler drinkWaterHandler;
    private LongSitDataHandler longSitHandler;
    private TargeDataHandler targetHandler;
    private NoticeDataHandler noticeHandler;
    /**
     * Shared result, created lazily and then reused. Branches that set only some fields leave the
     * others as earlier packets set them; for example, 0x81 does not touch hasNext.
     */
    HandlerBleDataResult result;
    private EcgDataHandler ecgHandler;
    HealthHrDataHandler healthHrHandler;
    private TempDataHandler tempHandler;
    private SportModeDataHandler sportModeHandler;
    DeviceControllerDataHandler deviceController;

    /**
     * The health handler is the shared instance from HealthDataHandler.getInstance, while every
     * other handler is created anew for each BaseDataHandler.
     */
    public BaseDataHandler() {
        healthHandler = HealthDataHandler.getInstance();
        activityHandler = new ActivityDataHandler();
        alarmHandler = new AlarmDataHandler();
        drinkWaterHandler = new DrinkWaterDataHandler();
        longSitHandler = new LongSitDataHandler();
        targetHandler = new TargeDataHandler();
        noticeHandler = new NoticeDataHandler();
        ecgHandler = new EcgDataHandler();
        healthHrHandler = new HealthHrDataHandler();
        tempHandler = new TempDataHandler();
        sportModeHandler = new SportModeDataHandler();
        deviceController = new DeviceControllerDataHandler();
    }

    public static BaseDataHandler getInstance() {
        return instance;
    }

    /**
     * Callbacks are kept by the device controller, which receives every packet that
     * isControlResponse accepts.
     */
    public void addCallback(DeviceCallback callback) {
        deviceController.addCallback(callback);
    }

    public void removeCallback(DeviceCallback callback) {
        deviceController.removeCallback(callback);
    }

    /**
     * Returns null for control responses. Otherwise it returns a result whose isComplete tells
     * whether the exchange is done and whose data holds the parsed value, if there is one.
     */
    public HandlerBleDataResult handleData(byte[] receData) {

        //控制命令的返回交给控制处理器解析
        if (deviceController.isControlResponse(receData)) {
            // Only the first 20 bytes reach the controller; Arrays.copyOf pads shorter packets
            // with zeros and drops anything past 20.
            deviceController.handleControlResponse(Arrays.copyOf(receData, 20));
            return null;
        }
        // Masking with 0xFF makes the command byte unsigned so that cases such as 0xA0 can match;
        // a raw Java byte above 0x7F is negative.
        int command = receData[0] & 0xFF;

        // Created once and then reused, so later packets overwrite the fields of the object that
        // earlier callers received.
        if (result == null) {
            result = new HandlerBleDataResult();
        }
        switch (command) {
            case 0xA0:
                // Byte 1 picks the reply kind: 13 is a real-time reading, 2 ends the health sync
                // and 38 starts it. Any other value leaves result and commandState as they were.
                if (receData[1] == 13) {
                    commandState = 0;
                    result.isComplete = true;
                    result.data = healthHandler.parseRealData(receData);
                } else if (receData[1] == 0x02) {
                    result.isComplete = true;
                    result.hasNext = false;
                    commandState = 0;
                } else if (receData[1] == 38) {
                    healthHandler.startSync(receData);
                    commandState = command_health;
                    result.isComplete = false;
                    result.hasNext = true;
                }
                break;
            case 0xA1:
                // Bytes 2 and 3 pick the subtype first. Byte 3 = 10 is tested before byte 1, so a
                // packet with byte 1 = 5 and byte 3 = 10 goes to parseDatumLine. A packet that
                // matches none of these starts a heart-rate sync, with hasNext false, unlike the
                // health sync.
                if (receData[2] == 0 && receData[3] == 7) {
                    result = healthHrHandler.parseHeartRange(receData);
                } else if (receData[2] == 0 && receData[3] == 8) {
                    result.isComplete = true;
                    if (receData[4] == 1) {
                        result.data = true;
                    } else {
                        result.data = false;
                    }
                } else if (receData[3] == 10) {
                    result = healthHrHandler.parseDatumLine(receData);
                } else if (receData[1] == 0x05) {
                    commandState = 0;
                    result.isComplete = true;
                    result.data = healthHrHandler.parseLocalData(receData);
                } else if (receData[1] == 0x02) {
                    commandState = 0;
                    result.isComplete = true;
                    result.hasNext = false;
                } else {
                    healthHrHandler.startSync(receData);
                    commandState = command_healthhr;
                    result.isComplete = false;
                    result.hasNext = false;
                }
                break;
            // Returns the previous result unchanged, including its isComplete and data.
            case 0x8C:
                //不处理，保留上次结果
                break;
            case 0xA3:
                // The activity handler decides completeness itself. commandState follows it, so
                // continuation packets reach activityHandler.handleSyncData only while the sync is
                // unfinished.
                result = activityHandler.startSync(receData);
                if (!result.isComplete) {
                    commandState = command_activity;
                } else {
                    commandState = 0;
                }
                break;
            case 0x90:
                //不处理，保留上次结果
                break;
            case 0xAE:
                // Byte 3 = 1 opens the drink-water sync under state 7, which dispatchByState
                // matches by that literal. Any other value is treated as an acknowledgement with
                // no data.
                if (receData[3] == 1) {
                    drinkWaterHandler.startSync(receData);
                    commandState = 7;
                    result.isComplete = false;
                    result.hasNext = true;
                } else {
                    //控制解析
                    result.isComplete = true;
                    commandState = 0;
                    result.data = null;
                    result.hasNext = false;
                }
                break;
            case 0x84:
                result.data = true;
                result.isComplete = true;
                result.hasNext = false;
                break;
            case 0x81:
                // hasNext is not touched here, so it keeps whatever an earlier packet left in the
                // shared result.
                result.data = parseDeviceInfo(receData);
                result.isComplete = true;
                break;
            case 0x85:
                result.isComplete = true;
                if (receData[1] == 0x01) {
                    commandState = 0;
                    result.hasNext = false;
                } else {
                    // beginAlarmSync puts a new, incomplete object with hasNext true into result
                    // and sets commandState to command_alarm.
                    result = beginAlarmSync(receData);
                }
                break;
            case 0x83:
                if (receData[1] != 0x01) {
                    result.isComplete = true;
                    result.data = parseUserInfo(receData);
                } else {
                    //控制解析
                    commandState = 0;
                    result.isComplete = true;
                    result.hasNext = false;
                }
                break;
            case 0x87:
                result.isComplete = true;
                if (receData[1] == 0x01) {
                    //控制解析
                    commandState = 0;
                    result.hasNext = false;
                } else {
                    result.data = parseGoal(receData);
                }
                break;
            case 0x82:
                // Only a 16 in byte 1 carries the state fields; any other value is handled as an
                // acknowledgement that clears the sync state.
                if (receData[1] == 16) {
                    result.isComplete = true;
                    result.data = parseDeviceState(receData);
                } else {
                    //控制解析
                    commandState = 0;
                    result.isComplete = true;
                    result.hasNext = false;
                }
                break;
            case 0xA7:
                result.isComplete = true;
                result.data = parseBattery(receData);
                break;
            case 0x86:
                if (receData[1] == 0x05) {
                    result.isComplete = true;
                    result.data = longSitHandler.parseLongSit(receData);
                } else {
                    //控制解析
                    commandState = 0;
                    result.isComplete = true;
                    result.hasNext = false;
                }
                break;
            case 0x88:
                result.isComplete = true;
                commandState = 0;
                result.hasNext = false;
                // Byte 1 = 1 is an acknowledgement. Any other value yields a new object holding
                // the three sleep windows, and that object becomes the shared result.
                if (receData[1] != 0x01) {
                    result = parseSleepSettings(receData);
                }
                break;
            case 0x89:
                if (receData[1] == 0x04) {
                    result.isComplete = true;
                    result.data = parseAppNotice(receData);
                } else {
                    //控制解析
                    commandState = 0;
                    result.isComplete = true;
                    result.hasNext = false;
                }
                break;
            case 0xAA:
                result = parseSensorData(receData);
                break;
            case 0x8A:
                result.isComplete = true;
                // Byte 3 values 0 to 3 map to data 1 to 4, so 0x02 gives 3. Any other byte 3
                // leaves data as an earlier packet set it.
                if ((receData[0] & 0xff) == 0x8a && (receData[3] & 0xff) == 0x00) {
                    result.data = 1;
                } else if ((receData[0] & 0xff) == 0x8a && (receData[3] & 0xff) == 0x01) {
                    result.data = 2;
                } else if ((receData[0] & 0xff) == 0x8a && (receData[3] & 0xff) == 0x02) {
                    result.data = 3;
                } else if ((receData[0] & 0xff) == 0x8a && (receData[3] & 0xff) == 0x03) {
                    result.data = 4;
                }
                result.hasNext = false;
                break;
            case 0xA2:
                // 0xA2 and 0x55 both go to the ECG handler and set command_ecg, so later ECG
                // packets without a known first byte still reach it through dispatchByState.
                commandState = command_ecg;
                result = ecgHandler.handleEcgData(receData);
                break;
            case 0x55:
                commandState = command_ecg;
                result = ecgHandler.handleEcgData(receData);
                break;
            case 0xAC:
                // Byte 3 picks the temperature reply: 0 is a single reading, 1 is the history sync
                // (ended when byte 1 is 2), 6 is a state and 5 is a response. Other values return
                // result unchanged.
                if (receData[3] == 0x00) {
                    commandState = 0;
                    result = tempHandler.parseTemp(receData);
                } else if (receData[3] == 0x01) {
                    if (receData[1] == 0x02) {
                        commandState = 0;
                        result.isComplete = true;
                        result.hasNext = false;
                    } else {
                        result = beginTempSync(receData);
                    }
                } else if (receData[3] == 0x06) {
                    result = tempHandler.parseTempState(receData);
                } else if (receData[3] == 0x05) {
                    result = tempHandler.parseTempResponse(receData);
                }
                break;
            case 0xAF:
                result.isComplete = true;
                result.hasNext = false;
                result.data = sportModeHandler.parseSportMode(receData);
                break;
            default:
                // Packets with an unknown first byte are taken as continuation packets of the sync
                // named by commandState.
                result = dispatchByState(receData);
                break;
        }
        return result;
    }

    /**
     * Builds a new object instead of filling the shared one. Bytes 4 to 7 are single unsigned
     * values, steps come from four bytes starting at 8 and temperature from two bytes starting at
     * 12.
     */
    private HandlerBleDataResult parseSensorData(byte[] receData) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete = true;
        result.hasNext = false;
        SenSorData data = new SenSorData();
        data.setSenesorHr(ByteDataConvertUtil.byteToUnsignedInt(receData[4]));
        data.setSenesorFz(ByteDataConvertUtil.byteToUnsignedInt(receData[5]));
        data.setSenesorSs(ByteDataConvertUtil.byteToUnsignedInt(receData[6]));
        data.setSenesorOxygen(ByteDataConvertUtil.byteToUnsignedInt(receData[7]));
        data.setSenesorSteps(ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(receData, 8, 8 + 4)));
        data.setSenesorTemp(ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(receData, 12, 12 + 2)));
        result.data = data;
        return result;
    }

    /**
     * Opens the temperature history sync. hasNext stays false, as with the heart-rate sync, and
     * later packets reach tempHandler.handleSyncData through dispatchByState.
     */
    private HandlerBleDataResult beginTempSync(byte[] receData) {
        tempHandler.startSync(receData);
        commandState = command_temp;
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete = false;
        result.hasNext = false;
        return result;
    }

    private HandlerBleDataResult dispatchByState(byte[] receData) {
        if (result == null) {
            result = new HandlerBleDataResult();
        }
        HandlerBleDataResult rs = null;
        switch (BaseDataHandler.commandState) {
            case command_healthhr:
                rs = healthHrHandler.handleSyncData(receData);
                // Heart-rate continuation packets replace the result only when they carry data;
                // otherwise the caller gets the previous result back.
                if (rs.data != null) {
                    result = rs;
                }
                break;
            case command_health:
                result = healthHandler.handleSyncData(receData);
                break;
            case command_activity:
                result = activityHandler.handleSyncData(receData, this);
                break;
            case command_alarm:
                result = alarmHandler.handleSyncData(receData);
                break;
            case command_ecg:
                result = ecgHandler.handleEcgData(receData);
                break;
            case command_temp:
                result = tempHandler.handleSyncData(receData);
                break;
            case 7:
                result = drinkWaterHandler.handleSyncData(receData);
                break;
            // With no sync running, a stray packet ends as a complete, empty result, and
            // commandState is forced back to 0.
            default:
                result = completeResult();
                break;
        }
        return result;
    }

    /**
     * A fresh object replaces the shared result instead of clearing it. Within dispatchByState,
     * this is the only path that resets commandState.
     */
    private HandlerBleDataResult completeResult() {
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete = true;
        result.hasNext = false;
        commandState = 0;
        return result;
    }

    /**
     * Bytes 3 to 13 are copied one per field in this order; handleData calls this only when byte 1
     * is 16.
     */
    private DeviceState parseDeviceState(byte[] receData) {
        DeviceState state = new DeviceState();
        state.screenLight = receData[3];
        state.screenTime = receData[4];
        state.theme = receData[5];
        state.language = receData[6];
        state.unit = receData[7];
        state.timeFormat = receData[8];
        state.upHander = receData[9];
        state.isMusic = receData[10];
        state.isNotice = receData[11];
        state.handHabits = receData[12];
        state.tempUnit = receData[13];
        return state;
    }

    /**
     * Byte 3 is the level. 0xFF becomes -1, and other values are capped at 100, so 0x6E (110)
     * gives 100 and 0x50 gives 80.
     */
    private int parseBattery(byte[] receData) {
        int battery = 0;
        byte[] data = Arrays.copyOfRange(receData, 3, receData.length);
        if (data[0] == (byte) 0xFF) {
            battery = -1;
        } else {
            battery = Math.min(data[0], 100);
        }
        return battery;
    }

    private HandlerBleDataResult beginAlarmSync(byte[] receData) {
        alarmHandler.startSync(receData);
        commandState = command_alarm;
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete = false;
        result.hasNext = true;
        return result;
    }

    /**
     * Gender is byte 3 and age is byte 4, the reverse of the setter order; height and weight take
     * two bytes each, starting at 5 and 7.
     */
    private UserBean parseUserInfo(byte[] receData) {
        UserBean userInfo = new UserBean();
        userInfo.setAge(ByteDataConvertUtil.byteToUnsignedInt(receData[4]));
        userInfo.setGender(ByteDataConvertUtil.byteToUnsignedInt(receData[3]));
        userInfo.setHeight(ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(receData, 5, 5 + 2)));
        userInfo.setWeight(ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(receData, 7, 7 + 2)));
        return userInfo;
    }

    private Goal parseGoal(byte[] receData) {
        return targetHandler.parseGoal(receData);
    }

    /**
     * Three sleep windows take four bytes each, starting at bytes 4, 9 and 14, each after its own
     * switch (0xFF = on) at bytes 3, 8 and 13. The switch at byte 18 is the container's.
     */
    private HandlerBleDataResult parseSleepSettings(byte[] receData) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        List<SleepBean> sleepBeans = new ArrayList<>();
        SleepBean sleepBean1 = new SleepBean();
        sleepBean1.setStartHour(ByteDataConvertUtil.byteToUnsignedInt(receData[4]));
        sleepBean1.setStartMin(ByteDataConvertUtil.byteToUnsignedInt(receData[5]));
        sleepBean1.setEndHour(ByteDataConvertUtil.byteToUnsignedInt(receData[6]));
        sleepBean1.setEndMin(ByteDataConvertUtil.byteToUnsignedInt(receData[7]));
        sleepBean1.setSwitch(ByteDataConvertUtil.byteToUnsignedInt(receData[3]) == 255);
        SleepBean sleepBean2 = new SleepBean();
        sleepBean2.setStartHour(ByteDataConvertUtil.byteToUnsignedInt(receData[9]));
        sleepBean2.setStartMin(ByteDataConvertUtil.byteToUnsignedInt(receData[10]));
        sleepBean2.setEndHour(ByteDataConvertUtil.byteToUnsignedInt(receData[11]));
        sleepBean2.setEndMin(ByteDataConvertUtil.byteToUnsignedInt(receData[12]));
        sleepBean2.setSwitch(ByteDataConvertUtil.byteToUnsignedInt(receData[8]) == 255);
        SleepBean sleepBean3 = new SleepBean();
        sleepBean3.setStartHour(ByteDataConvertUtil.byteToUnsignedInt(receData[14]));
        sleepBean3.setStartMin(ByteDataConvertUtil.byteToUnsignedInt(receData[15]));
        sleepBean3.setEndHour(ByteDataConvertUtil.byteToUnsignedInt(receData[16]));
        sleepBean3.setEndMin(ByteDataConvertUtil.byteToUnsignedInt(receData[17]));
        sleepBean3.setSwitch(ByteDataConvertUtil.byteToUnsignedInt(receData[13]) == 255);
        sleepBeans.add(sleepBean1);
        sleepBeans.add(sleepBean2);
        sleepBeans.add(sleepBean3);
        SleepBeans beans = new SleepBeans();
        beans.setSleepBeans(sleepBeans);
        // The container switch is on only for exactly 1, whereas each window's switch needs 255.
        beans.setSwitch(ByteDataConvertUtil.byteToUnsignedInt(receData[18]) == 1);
        result.data = beans;
        result.isComplete = true;
        result.hasNext = false;
        return result;
    }

    private AppNotice parseAppNotice(byte[] receData) {
        return noticeHandler.parseNotice(receData);
    }

    private BLEDevice parseDeviceInfo(byte[] receData) {
        // Bytes 3 to 10 form an eight-byte name decoded with the platform default charset. No
        // trimming is done, so any zero bytes remain in the name.
        String deviceName = new String(Arrays.copyOfRange(receData, 3, 11));
        byte[] versionByte = Arrays.copyOfRange(receData, 11, 13);
        StringBuilder deviceVersion = new StringBuilder();
        deviceVersion.append(versionByte[0] & 0xFF).append(".");
        // A minor number below 10 gets "0." in front: bytes 1 and 5 give "1.0.5", while bytes 1
        // and 12 give "1.12".
        if ((versionByte[1] & 0xff) < 10) {
            deviceVersion.append("0.").append(versionByte[1] & 0xff);
        } else {
            deviceVersion.append(versionByte[1] & 0xff);
        }

        StringBuilder address = new StringBuilder();
        byte[] macBytes = Arrays.copyOfRange(receData, 13, 19);
        for (byte b : macBytes) {
            // Two upper-case hex digits per byte, so a byte 0x0A gives "0A".
            address.append(String.format("%02X", b & 0xff)).append(":");
        }
        // Drops the colon after the last of the six bytes, giving a form such as
        // 12:34:56:78:9A:BC.
        address.deleteCharAt(address.length() - 1);
        BLEDevice info = new BLEDevice();
        info.mDeviceAddress = address.toString();
        info.mDeviceProduct = deviceName;
        info.mDeviceVersion = deviceVersion.toString();
        return info;
    }
}
