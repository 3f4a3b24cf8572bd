/*
 * Turns each watch operation into command bytes from CmdHelper and writes them through the
 * BluetoothLe instance returned by getDefault(). The caller's OnLeWriteCharacteristicListener is
 * handed along with the write, so results and WriteBleException failures come back through it and
 * never as return values. Most methods are one write. setAlarm and setDrinkWaterWarm write several
 * packets and attach the listener only to the last one. setMessage and the dial upload run
 * multi-step exchanges that are driven from inside listener callbacks. Some requests first set
 * state held elsewhere: the step/sleep history requests store body data in HealthDataHandler, and
 * the ECG requests set the record-history flag through EcgDataHandler. The only state kept in this
 * class is the static Context stored by init.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.content.Context;
import android.graphics.Bitmap;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AppNotice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DatumLine;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DeviceState;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DrinkWaterBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.LongSit;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.WeatherBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.BitmapBuilder;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.BitmapUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.BleContant;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.Constants;

import java.util.List;

public class BleSdkWrapper implements BleContant, Constants {
    /**
     * Set only by init and returned by getmContext. It is null until init runs, and because it is
     * static the last Context passed replaces any earlier one for every caller.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Returns the Context last stored by init, or null if init has not been called.
     */
    public static Context getmContext() {
        return mContext;
    }

    // 获取设备信息
    public static void getDeviceInfo(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Sends the fixed CMD_VERSION bytes. Like every method in this class, it returns nothing;
        // the device's answer reaches the caller only through the listener.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_VERSION,onLeWriteCharacteristicListener);
    }

    //设置心率检测
    public static void setHeartTest(boolean open, int monitoringInterval,final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The switch is sent as 1 for on and 0 for off, together with the interval, in one
        // heart-monitor command. setTempTest and setTempWaring map their booleans the same way.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildHeartMonitor(open ? 1:0,monitoringInterval),onLeWriteCharacteristicListener);
    }
    //计步查询
    public static void getCurrentStep(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // A fixed query constant, so nothing is built per call.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_CURRENT_STEP_QUERY,onLeWriteCharacteristicListener);
    }
    /**
     * 获取计步总量（短时间内的量）
     *
     * @param onLeWriteCharacteristicListener
     */

    public static void getActivity(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Uses CMD_ACTIVITY_QUERY, a separate constant from the CMD_CURRENT_STEP_QUERY sent by
        // getCurrentStep.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_ACTIVITY_QUERY,onLeWriteCharacteristicListener);
    }

    //获取历史体温
    public static void getHistoryTemp(final int year, final int month,final int day,final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Year, month and day go to CmdHelper exactly as given, with no range check in this
        // method.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildTempHistoryRequest(year,month,day),onLeWriteCharacteristicListener);
    }
    /**
     * 手动开启体温测试
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getTempTest(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Built by an argument-free CmdHelper method, unlike the query constants used elsewhere.
        // setTempTest sets the periodic switch and interval instead.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildTempMeasure(),onLeWriteCharacteristicListener);
    }

    // 设置体温检测开关
    public static void setTempTest(boolean tempTestOpen, int monitoringInterval, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The interval is passed on unchanged and the switch becomes 1 or 0.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildTempMonitor(tempTestOpen ? 1:0, monitoringInterval),onLeWriteCharacteristicListener);
    }

    /**
     * 设置体温预警值
     *
     * @param tempTestOpen
     * @param warningTemp
     * @param onLeWriteCharacteristicListener
     */
    public static void setTempWaring(boolean tempTestOpen, int warningTemp, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The warning switch becomes 1 or 0 and warningTemp goes through unchanged. getTempWaring
        // sends the matching query through buildTempWarningQuery.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildTempWarning(tempTestOpen ? 1:0, warningTemp),onLeWriteCharacteristicListener);
    }
    /**
     * 获取体温预警值
     *
     * @param onLeWriteCharacteristicListener
     */

    public static void getTempWaring(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildTempWarningQuery(),onLeWriteCharacteristicListener);
    }

    /**
     * 获取实时体温
     * @param onLeWriteCharacteristicListener
     */
    public static void getCurrentTmp(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Queries the current reading. getTempTest uses buildTempMeasure instead.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildCurrentTempQuery(),onLeWriteCharacteristicListener);
    }

    /**
     * 获取实时心率
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getHeartRate(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Reads heart rate through the general buildSelect command with argument 0, not through a
        // dedicated query constant.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSelect(0),onLeWriteCharacteristicListener);
    }

    /**
     * 获取个人信息
     * @param onLeWriteCharacteristicListener
     */
    public static void getUserInfo(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_USER_INFO_QUERY,onLeWriteCharacteristicListener);
    }

    /**
     * 设置用户信息
     * @param userBean
     * @param onLeWriteCharacteristicListener
     */
    public static void setUserInfo(UserBean userBean, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The whole UserBean is encoded by buildUserInfo. This method does not check the bean for
        // null before passing it on.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildUserInfo(userBean),onLeWriteCharacteristicListener);
    }

    /**
     * 获取手表电量
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getPower(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_POWER_QUERY,onLeWriteCharacteristicListener);
    }
    /**
     * 获取手表模式
     *
     * @param onLeWriteCharacteristicListener
     */

    public static void getDeviceState(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_DEVICE_STATE_QUERY,onLeWriteCharacteristicListener);
    }

    //设置手表模式
    public static void setDeviceState(DeviceState deviceState, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The DeviceState bean is encoded into a single write. getDeviceState reads with the fixed
        // CMD_DEVICE_STATE_QUERY instead.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDeviceState(deviceState), onLeWriteCharacteristicListener);
    }
    /**
     * 日期相加
     *
     * @param year                            年 传0
     * @param month                           月 传0
     * @param day                             日 传入-1，返回当天数据
     * @param onLeWriteCharacteristicListener
     */
    public static void getStepOrSleepHistory(int year, int month, int day, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Zero height and weight with age and gender -1 (not set) go into HealthDataHandler before
        // the request; the overload below passes real body data instead.
        HealthDataHandler.getInstance().setUserInfo(0, 0, -1, -1);
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildStepSleepHistoryRequest(year,
                month,day), onLeWriteCharacteristicListener);
    }

    /**
     * 日期相加，并进行计步数据的计算
     *
     * @param year                            年 传0
     * @param month                           月 传0
     * @param day                             日,传入-1，返回全部数据
     * @param onLeWriteCharacteristicListener
     * @param age                             年龄
     * @param sex                             性别
     * @param height                          身高 cm
     * @param weight                          体重 kg
     */
    public static void getStepOrSleepHistory(int year, int month, int day, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener,
                                             int age, int sex, int height, int weight){
        // The body data go to HealthDataHandler before the request is written, so they are already
        // stored when the request goes out. setUserInfo takes height, weight, age, sex, which is a
        // different order from this method's parameters (age, sex, height, weight).
        HealthDataHandler.getInstance().setUserInfo(height, weight, age, sex);
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildStepSleepHistoryRequest(year,
                month,day), onLeWriteCharacteristicListener);

    }
    /**
     * 设置久坐提醒
     *
     * @param longSit
     * @param onLeWriteCharacteristicListener
     */
    public static void setLongSit(LongSit longSit, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The whole LongSit bean goes into one command. getLongSit reads the setting with the
        // fixed CMD_LONG_SIT_QUERY.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildLongSit(longSit), onLeWriteCharacteristicListener);
    }
    /**
     * 获取久坐提醒
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getLongSit(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_LONG_SIT_QUERY, onLeWriteCharacteristicListener);
    }
    /**
     * 设置闹铃
     *
     * @param alarms
     * @param onLeWriteCharacteristicListener
     */
    public static void setAlarm(List<Alarm> alarms, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // CmdHelper turns the alarm list into a list of packets, and they are written here in list
        // order.
        List<byte[]> list= CmdHelper.buildAlarms(alarms);
        for (int i = 0; i <list.size() ; i++) {
            // Only the last packet carries the caller's listener, so onSuccess or onFailed is
            // reported once, for that packet, and earlier packets go out without one. If
            // buildAlarms returns an empty list, nothing is written and the listener is never
            // called.
            if (i==list.size()-1){
                BluetoothLe.getDefault().writeDataToCharacteristic(list.get(i), onLeWriteCharacteristicListener);
            }else {
                BluetoothLe.getDefault().writeDataToCharacteristic(list.get(i));
            }
        }
    }

    public static void getAlarmList(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // A fixed query. The stored alarms come back only through the listener.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_ALARM_QUERY,onLeWriteCharacteristicListener);
    }

    /**
     * 获取应用提醒开关
     * @param onLeWriteCharacteristicListener
     */
    public static void getNotice(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_APP_NOTICE_QUERY, onLeWriteCharacteristicListener);
    }

    /**
     * 设置应用消息提醒开关
     *
     * @param appNotice
     * @param onLeWriteCharacteristicListener
     */
    public static void setNotice(AppNotice appNotice, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The AppNotice switches are encoded into a single write by buildNoticeSwitches.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildNoticeSwitches(appNotice), onLeWriteCharacteristicListener);
    }
    /**
     * 设置天气信息
     *
     * @param weatherBean
     * @param onLeWriteCharacteristicListener
     */
    public static void setWeather(WeatherBean weatherBean,final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The WeatherBean is encoded into a single write by buildWeather.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildWeather(weatherBean),onLeWriteCharacteristicListener);
    }
    /**
     * 设置心率波动范围
     *
     * @param minHartRate
     * @param maxHartRate
     * @param onLeWriteCharacteristicListener
     */

    public static void setHeartRange(int minHartRate, int maxHartRate, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The caller sets only the two bounds. This overload always passes 0 as the third argument
        // to buildHeartRange.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildHeartRange(minHartRate, maxHartRate, 0), onLeWriteCharacteristicListener);
    }

    /**
     * 设置心率、血压、血氧报警范围
     *
     * @param hrState
     * @param maxHr
     * @param minHr
     * @param bloodPressState
     * @param maxFz
     * @param minFz
     * @param maxSs
     * @param minSs
     * @param bloodOxygen
     * @param minOxygen
     * @param onLeWriteCharacteristicListener
     */
    public static void setHeartRange(boolean hrState, int maxHr,int minHr,boolean bloodPressState, int maxFz, int minFz,int maxSs,int minSs,boolean bloodOxygen,int minOxygen, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Passes all ten settings positionally to buildHeartRangeGJ. Each maximum comes before its
        // minimum here, which is the reverse of the two-bound overload's minHartRate, maxHartRate
        // order.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildHeartRangeGJ(hrState,maxHr,minHr,bloodPressState,maxFz,minFz,maxSs,minSs,bloodOxygen,minOxygen), onLeWriteCharacteristicListener);
    }

    /**
     * 获取运动目标
     * @param onLeWriteCharacteristicListener
     */
    public static void getTarget(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // A fixed query constant. setTarget writes the matching fields.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_GOAL_QUERY, onLeWriteCharacteristicListener);
    }

    /**
     * 设置运动目标和设置计步总量和清除短时间内的计步数据
     *
     * @param goal
     * @param onLeWriteCharacteristicListener
     */
    public static void setTarget(Goal goal, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Unpacks the Goal's four switch-and-target pairs into buildGoal in this order: sleep,
        // step, calorie, distance. A null goal throws NullPointerException before anything is
        // written.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildGoal(goal.sleepstate, goal.goalSleep
                , goal.stepstate, goal.goalStep, goal.calstate, goal.goalCal, goal.distancestate, goal.goalDistanceKm
        ), onLeWriteCharacteristicListener);

    }
    /**
     * 发送短信，电话，微信，Q，Facebook，Whatsapp，Twitter ，In，微信运动，情景模式
     * @param type      信息类型 ==短信          1
     *                           来电            2
     *                           微信            3
     *                           QQ              4
     *                           FaceBook        5
     *                           WhatsApp        6
     *                           Twitter         7
     *                           Instagram       8
     *                           情景模式        10
     *                           Wechat Move     11
     *                           通用提醒        9
     * @param title   标题
     * @param message 内容
     * @param onLeWriteCharacteristicListener
     */
    public static void setMessage(final int type, final String title, final String message, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The "SETMESSAGE" listener is registered before the start packet is written, so it is in
        // place for the first reply. The remaining steps run from its callbacks, not in sequence
        // inside this method.
        BluetoothLe.getDefault().setOnWriteCharacteristicListener("SETMESSAGE", new OnLeWriteCharacteristicListener() {
            @Override
            public void onSuccess(final HandlerBleDataResult handlerBleDataResult) {
                // The reply data, unboxed to int, selects the next action: 1 sends the title, 2
                // sends the message body, 3 sends the end marker and 4 finishes. Any other value
                // does nothing and leaves the keyed listener registered.
                int data = (int) handlerBleDataResult.data;
                if (data == 1) {
                    // buildText returns the title as a list of packets tagged 1. All of them are
                    // written without a listener, and the next action waits for another reply to
                    // this registered listener.
                    List<byte[]> listb = CmdHelper.buildText(1, title);
                    for (int i = 0; i < listb.size(); i++) {
                        BluetoothLe.getDefault().writeDataToCharacteristic(listb.get(i));
                    }
                } else if (data == 2) {
                    // Same as the title step, but with tag 2 and the message text.
                    List<byte[]> listb = CmdHelper.buildText(2, message);
                    for (int i = 0; i < listb.size(); i++) {
                        BluetoothLe.getDefault().writeDataToCharacteristic(listb.get(i));
                    }
                } else if (data == 3) {
                    // Only the end-marker constant is written at this step.
                    BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_MESSAGE_END);
                } else if (data == 4) {
                    // Step 4 removes the keyed listener and then reports to the caller. The
                    // caller's listener sees only this final result, not steps 1 to 3.
                    BluetoothLe.getDefault().destroy("SETMESSAGE");
                    onLeWriteCharacteristicListener.onSuccess(handlerBleDataResult);
                }

            }

            // A failure removes the "SETMESSAGE" listener and goes to the caller's onFailed.
            @Override
            public void onFailed(WriteBleException wbe) {
                BluetoothLe.getDefault().destroy("SETMESSAGE");
                onLeWriteCharacteristicListener.onFailed(wbe);
            }
        });
        // The start packet carries only the type. The title and message are sent later, when
        // replies 1 and 2 arrive.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildMessageStart(type));
    }
    /**
     * 获取当天历史心率数据
     *
     * @param year
     * @param month
     * @param day
     * @param onLeWriteCharacteristicListener
     */

    public static void getHistoryHeartRateData(int year,int month,int day,final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Year, month and day are passed to buildHeartRateHistoryRequest unchanged.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildHeartRateHistoryRequest(year,month,day), onLeWriteCharacteristicListener);
    }
    /**
     * 获取心率范围
     * @param onLeWriteCharacteristicListener
     */
    public static void getHartRong(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_HEART_RANGE_QUERY,onLeWriteCharacteristicListener);
    }
    /**
     * 获取心率范围
     * @param onLeWriteCharacteristicListener
     */
    public static void getHartRongGJ(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Sends the same CMD_HEART_RANGE_QUERY as getHartRong.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_HEART_RANGE_QUERY,onLeWriteCharacteristicListener);
    }
    /**
     * 获取心率开关
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getHeartOpen(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // A fixed query constant for the heart switch, which setHeartTest writes.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_HEART_SWITCH_QUERY, onLeWriteCharacteristicListener);
    }

    public static void enterCamare(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // buildCameraControl takes 1 here and 3 in exitCamare.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildCameraControl(1),onLeWriteCharacteristicListener);
    }
    public static void exitCamare(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildCameraControl(3),onLeWriteCharacteristicListener);
    }

    public static void findPhone(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Sends the same buildFindDevice command as setDeviceshock.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildFindDevice(),onLeWriteCharacteristicListener);
    }
    /**
     * 恢复出厂设置
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void recoverSet(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // buildDeviceControl is shared by three methods that differ only in the code: 1 for
        // cleanData, 2 here and 3 for rebootDevice.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDeviceControl(2),onLeWriteCharacteristicListener);
    }
    /**
     * 设置MCU重启
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void rebootDevice(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDeviceControl(3),onLeWriteCharacteristicListener);
    }

    /**
     * 消除缓存数据
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void cleanData(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDeviceControl(1),onLeWriteCharacteristicListener);
    }

    /**
     * 设置配对码（设备与手机配对码一致后才可连接）
     *
     * @param deviceTypeNum
     * @param deviceTypeNum1
     * @param deviceTypeNum2
     * @param deviceTypeNum3
     * @param onLeWriteCharacteristicListener
     */
    public static void setPairingcode(int deviceTypeNum,int deviceTypeNum1,int deviceTypeNum2,int deviceTypeNum3, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The four numbers go to buildPairingCode in the order given, with no range check here.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildPairingCode(deviceTypeNum,deviceTypeNum1,deviceTypeNum2,deviceTypeNum3), onLeWriteCharacteristicListener);
    }

    /**
     * 退出手机配对
     *
     * @param modeswitch
     * @param onLeWriteCharacteristicListener
     */
    public static void exitPairingcode(boolean modeswitch, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The boolean is passed to buildExitPairing unchanged.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildExitPairing(modeswitch), onLeWriteCharacteristicListener);
    }

    /**
     * 设备进入在线升级模式
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void enterUpdate(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildEnterUpdate(), onLeWriteCharacteristicListener);
    }
    /**
     *同步手机时间（)
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void setDeviceData(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Takes no arguments, so the time sent is whatever buildTimeSync produces at the moment of
        // the call.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildTimeSync(),onLeWriteCharacteristicListener);
    }

    public static void startHeartTest(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // buildSimpleCommand gets 5 here and 6 in endHeartTest. The two methods differ only in
        // that code.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSimpleCommand(5),onLeWriteCharacteristicListener);
    }

    public static void endHeartTest(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSimpleCommand(6),onLeWriteCharacteristicListener);
    }
    /**
     * 设置表盘
     *
     * @param context
     * @param mBitmapId
     * @param imgType
     * @param imgFormat
     * @param imgWidth
     * @param imgHeight
     * @param onLeWriteCharacteristicListener
     */
    public static void sendDailCenter(final Context context, final int mBitmapId,final int imgType,final int imgFormat ,final int imgWidth, final int imgHeight,
                                      final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // imgType 0 sends only the header. Its success is reported with data forced to 100, the
        // same value sendBackGrond gives for the final block, so the caller sees completion
        // straight away.
        if (imgType==0){
            BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDataHeader(imgFormat, imgType, imgWidth, imgHeight), new OnLeWriteCharacteristicListener() {
                @Override
                public void onSuccess(HandlerBleDataResult handlerBleDataResult) {
                    handlerBleDataResult.data= 100;
                    onLeWriteCharacteristicListener.onSuccess(handlerBleDataResult);
                }

                @Override
                public void onFailed(WriteBleException wbe) {
                    onLeWriteCharacteristicListener.onFailed(wbe);
                }
            });
        }else {
            // Any other imgType writes the header first and sends the image only after the header
            // write succeeds. If the header fails, the failure goes to the caller and no image
            // data is sent.
            BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDataHeader(imgFormat, imgType, imgWidth, imgHeight), new OnLeWriteCharacteristicListener() {
                @Override
                public void onSuccess(HandlerBleDataResult handlerBleDataResult) {
                    // The image comes from the drawable resource mBitmapId. It is passed through
                    // BitmapBuilder with imgWidth and imgHeight and converted to bytes inside this
                    // callback, then sent starting at block 0.
                    sendBackGrond(BitmapUtil.bitmap2Bytes(BitmapBuilder.getBitmap(context.getResources(), mBitmapId, imgWidth, imgHeight)), 0, onLeWriteCharacteristicListener);
                }

                @Override
                public void onFailed(WriteBleException wbe) {
                    onLeWriteCharacteristicListener.onFailed(wbe);
                }
            });

        }


    }

    /**
     * 设置表盘
     *
     * @param context
     * @param bitmap
     * @param imgType
     * @param imgFormat
     * @param imgWidth
     * @param imgHeight
     * @param onLeWriteCharacteristicListener
     */
    public static void sendDailCenter(final Context context, final Bitmap bitmap,final int imgType,final int imgFormat ,final int imgWidth, final int imgHeight,
                                      final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Same flow as the resource-ID overload, but the caller's Bitmap is the image source.
        if (imgType==0){
            BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDataHeader(imgFormat, imgType, imgWidth, imgHeight), new OnLeWriteCharacteristicListener() {
                @Override
                public void onSuccess(HandlerBleDataResult handlerBleDataResult) {
                    handlerBleDataResult.data= 100;
                    onLeWriteCharacteristicListener.onSuccess(handlerBleDataResult);
                }

                @Override
                public void onFailed(WriteBleException wbe) {
                    onLeWriteCharacteristicListener.onFailed(wbe);
                }
            });
        }else {
            BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDataHeader(imgFormat, imgType, imgWidth, imgHeight), new OnLeWriteCharacteristicListener() {
                @Override
                public void onSuccess(HandlerBleDataResult handlerBleDataResult) {
                    // The caller's Bitmap goes through BitmapBuilder with imgWidth and imgHeight
                    // before conversion, and sending starts at block 0.
                    sendBackGrond(BitmapUtil.bitmap2Bytes(BitmapBuilder.getBitmap(bitmap, imgWidth, imgHeight)), 0, onLeWriteCharacteristicListener);
                }

                @Override
                public void onFailed(WriteBleException wbe) {
                    onLeWriteCharacteristicListener.onFailed(wbe);
                }
            });

        }


    }

    /**
     * 发送背景表盘
     *
     * @param data
     * @param index
     * @param onLeWriteCharacteristicListener
     */
    private static void sendBackGrond(final byte[] data, final int index,final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // size counts 512-byte blocks, rounding up. For example, 1300 bytes gives 1300 / 512 = 2
        // with a remainder, so size is 3 and the blocks are indexes 0 to 2.
        final int size;
        if (data.length % 512 == 0) {
            size = data.length / 512;
        } else {
            size = data.length / 512 + 1;
        }
        // Each call sends one block. buildDataChunk builds that block's packets from data and
        // index, and they are written in order.
        List<byte[]> images = CmdHelper.buildDataChunk(data,index);
        for (int j = 0; j < images.size(); j++) {
            // Only the last packet of the block has a listener. The next block therefore starts
            // only after that write succeeds, and a failure stops the chain and goes to the
            // caller.
            if (j == images.size() - 1) {
                BluetoothLe.getDefault().writeDataToCharacteristic(images.get(j), new OnLeWriteCharacteristicListener() {
                    @Override
                    public void onSuccess(HandlerBleDataResult handlerBleDataResult) {
                        // Progress percent for the block just sent: with size 3, blocks 0, 1, 2
                        // report 0, 50, 100; a single block reports 100.
                        handlerBleDataResult.data= size > 1 ? index * 100 / (size - 1) : 100;
                        // While blocks remain, the next block's packets are issued first and then
                        // this block's progress is reported. The last block reports 100 and ends
                        // the chain, so the caller's onSuccess fires once per block.
                        if (index < size - 1) {
                            sendBackGrond(data, index + 1, onLeWriteCharacteristicListener);
                            onLeWriteCharacteristicListener.onSuccess(handlerBleDataResult);
                        }else {
                            onLeWriteCharacteristicListener.onSuccess(handlerBleDataResult);
                        }
                    }

                    @Override
                    public void onFailed(WriteBleException wbe) {
                        onLeWriteCharacteristicListener.onFailed(wbe);
                    }
                });
            } else {
                BluetoothLe.getDefault().writeDataToCharacteristic(images.get(j));
            }


        }
    }
    /**
     * 获取饮水提醒
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getDrinkWaterWarm(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDrinkWaterQuery(),onLeWriteCharacteristicListener);
    }

    /**
     * 设置饮水提醒
     *
     * @param drinkWaterBean
     * @param onLeWriteCharacteristicListener
     */
    public static void setDrinkWaterWarm(DrinkWaterBean drinkWaterBean, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The bean's list, switch and water goal go to buildDrinkGoals, and the returned packets
        // are written in order. As in setAlarm, only the last packet carries the listener, and an
        // empty list writes nothing and never calls back.
        List<byte[]> byteList= CmdHelper.buildDrinkGoals(drinkWaterBean.getmList(),drinkWaterBean.isSwitch(),drinkWaterBean.getWaterGoal());
        for (int i = 0; i <byteList.size() ; i++) {
            if (i==byteList.size()-1){
                BluetoothLe.getDefault().writeDataToCharacteristic(byteList.get(i), onLeWriteCharacteristicListener);
            }else {
                BluetoothLe.getDefault().writeDataToCharacteristic(byteList.get(i));
            }
        }
    }

    /**
     * 获取夜间信息设置
     *
     * @param onLeWriteCharacteristicListener
     */

    public static void getDisturbSetting(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // A fixed query constant, so nothing is built per call.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.CMD_DISTURB_QUERY, onLeWriteCharacteristicListener);
    }
    /**
     * 夜间信息设置
     *
     * @param sleepBean
     * @param onLeWriteCharacteristicListener
     */
    public static void setDisturbSetting(SleepBean sleepBean, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The single-SleepBean form uses buildSleep. The overload below sends a schedule command
        // built by buildSleepSchedule instead.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSleep(sleepBean), onLeWriteCharacteristicListener);
    }
    public static void setDisturbSetting(SleepBean sleepBean1, SleepBean sleepBean2, SleepBean sleepBean3,boolean open, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Three SleepBeans and one shared on/off switch go into one buildSleepSchedule command.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSleepSchedule(sleepBean1,sleepBean2,sleepBean3,open), onLeWriteCharacteristicListener);
    }
    /**
     * 获取快捷转换
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getSportMode(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Built by an argument-free CmdHelper method rather than a constant.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSportModeQuery(),onLeWriteCharacteristicListener);
    }

    /**
     * 设置运动模式
     *
     * @param sportModeBeans
     * @param onLeWriteCharacteristicListener
     */
    public static void setSportMode(List<SportModeBean> sportModeBeans, final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The whole list goes into one command from buildSportModes, and this method splits
        // nothing into packets.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSportModes(sportModeBeans),onLeWriteCharacteristicListener);


    }

    /**
     * 测量心电数据
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void startEcg(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // The flag is static, so setting it on a fresh EcgDataHandler reaches BaseDataHandler's.
        new EcgDataHandler().setRecordHistory(false);
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildEcgRequest(1),onLeWriteCharacteristicListener);


    }

    /**
     * 获取心电历史记录
     * @param onLeWriteCharacteristicListener
     */
    public static void getEcgHistory(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        // Sets the flag to true before the history request, the opposite of startEcg. Because the
        // flag is static, whichever of the two methods ran last decides its value.
        new EcgDataHandler().setRecordHistory(true);
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildEcgRequest(2),onLeWriteCharacteristicListener);

    }


    /**
     * 检测设备传感器数据
     *
     * @param onLeWriteCharacteristicListener
     */
    public static void getSensordata(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Built by an argument-free CmdHelper method and written once.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildSensorQuery(), onLeWriteCharacteristicListener);
    }
    //寻找设备震动
    public static void setDeviceshock(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Sends the same buildFindDevice command as findPhone.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildFindDevice(),onLeWriteCharacteristicListener);
    }
    //设置基准线
    public static  void sendDatumLine(DatumLine datumLine,final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // The DatumLine bean is encoded into a single write by buildDatumLine.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDatumLine(datumLine),onLeWriteCharacteristicListener);
    }
    //获取基准线
    public static void getDatumLine(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildDatumLineQuery(),onLeWriteCharacteristicListener);
    }
    //清除计步和睡眠数据
    public static void cleanStepAndSleepData(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener){
        // Each of the four clean methods sends its own builder's command and nothing else.
        // cleanData goes through buildDeviceControl(1) instead.
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildClearStepAndSleep(),onLeWriteCharacteristicListener);
    }
    //清除心率数据
    public static void cleanHeartData(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildClearHeartRate(),onLeWriteCharacteristicListener);
    }
    //清除运动数据
    public static void cleanActivityData(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildClearActivity(),onLeWriteCharacteristicListener);
    }
    //清除体温数据
    public static void cleanTempData(final OnLeWriteCharacteristicListener onLeWriteCharacteristicListener) {
        BluetoothLe.getDefault().writeDataToCharacteristic(CmdHelper.buildClearTemp(),onLeWriteCharacteristicListener);
    }
}
