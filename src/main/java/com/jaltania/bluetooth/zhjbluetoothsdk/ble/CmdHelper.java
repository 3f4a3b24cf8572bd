/*
 * Builds the byte commands exchanged with a Bluetooth device. It offers fixed query constants and
 * static builders that each lay out a header, a payload taken from arguments or beans, and a final
 * checksum byte from checksum() or fillChecksum(). The header is a command byte, a length byte or
 * two-byte length, then a reserved or type byte. Packets longer than 20 bytes go through
 * splitPackets, which cuts them into 20-byte pieces in order. The class keeps no state of its own;
 * buildUserInfo alone logs and saves the user through SPHelper. Each builder that calls checksum()
 * must fill every other byte first, because checksum() sums the whole array, including its own
 * still-zero slot.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AlarmBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AppNotice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DatumLine;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DeviceState;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DrinkWaterGoal;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.LongSit;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SleepBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.WeatherBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.LogUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CmdHelper {

    /**
     * The last byte of each of these query constants is checksum() over the bytes before it: for
     * CMD_VERSION the sum is 0x01, and 1 * 0x56 + 0x5A = 176 = 0xB0.
     */
    public static final byte CMD_VERSION[] = {0x01, 0x00, 0x00, (byte) 0xB0};
    /**
     * Uses the 0C 04 00 header that buildPairingCode also writes.
     */
    public static final byte[] CMD_BATCH_SYNC = {(byte) 0x0C, 0x04, 0x00, 0x00, 0x05, 0x06, 0x07};
    public static final byte[] CMD_ACTIVITY_QUERY = {0x23, 0x01, 0x00, 0x00, 0x72};
    /**
     * Holds the same five bytes as CMD_ACTIVITY_QUERY, so either constant sends an identical
     * command.
     */
    public static final byte[] CMD_FIRMWARE_INFO = {0x23, 0x01, 0x00, 0x00, 0x72};
    //闹钟查询
    public static final byte[] CMD_ALARM_QUERY = {0X05, 0x00, 0x00, 0x08};
    /**
     * 久坐提醒查询
     */
    public static final byte[] CMD_LONG_SIT_QUERY = {0X06, 0x00, 0x00, 0x5E};
    /**
     * 个人信息查询
     */
    public static final byte[] CMD_USER_INFO_QUERY = {0X03, 0x00, 0x00, 0x5C};
    /**
     * 实时计步查询
     */
    public static final byte[] CMD_CURRENT_STEP_QUERY = {0X20, 0x01, 0x00, 0x00, 0x70};

    /**
     * 手表模式查询
     */
    public static final byte[] CMD_DEVICE_STATE_QUERY = {0X02, 0x00, 0x00, 0X06};
    /**
     * 睡眠
     */
    public static final byte[] CMD_SLEEP_QUERY = {0X20, 0X05, 0X00, 0X01, (byte) 0XE2, 0X07, 0X0C, 0X01, (byte) 0XC2};
    /**
     * 电量查询
     */
    public static final byte[] CMD_POWER_QUERY = {0X27, 0x00, 0x00, 0x74};
    /**
     * 运动目标查询
     */
    public static final byte[] CMD_GOAL_QUERY = {0X07, 0x00, 0x00, (byte) 0XB4};
    /**
     * 应用提醒开关查询
     */
    public static final byte[] CMD_APP_NOTICE_QUERY = {0X09, 0x00, 0x00, 0X60};
    /**
     * 夜间信息设置查询
     */
    public static final byte[] CMD_DISTURB_QUERY = {0X08, 0x00, 0x00, 0X0A};

    /**
     * 心率范围查询
     */
    public static final byte[] CMD_HEART_RANGE_QUERY = {0X21, 0x01, 0x00, 0X07, (byte) 0X20};

    /**
     * 心率开关查询
     */
    public static final byte[] CMD_HEART_SWITCH_QUERY = {0X21, 0X01, 0X00, 0X08, 0X76};


    /**
     * 消息发送结束
     */
    public static byte[] CMD_MESSAGE_END = {0x0A, 0X01, 0X00, 0X03, 0X0E};


    /**
     * Packs heart-rate, blood-pressure and blood-oxygen limits into a 15-byte 21 0B 00 03 packet,
     * where the length 0x0B counts bytes 3 through 13. Each int keeps only its low byte through
     * the cast, so 300 is sent as 44.
     */
    public static byte[] buildHeartRangeGJ(boolean hrState, int maxHr, int minHr, boolean bloodPressState, int maxFz, int minFz, int maxSs, int minSs, boolean bloodOxygen, int minOxygen) {
        byte[] pack = new byte[15];
        pack[0] = 0x21;            // Data_0: 协议头
        pack[1] = 0x0B;            // Data_1: 协议长度 (11字节)
        pack[2] = 0x00;            // Data_2: 固定为0x00
        pack[3] = 0x03;            // Data_3: 消息ID

        // Byte 4: 0x01=开启(ON), 0x00=关闭(OFF)
        pack[4] = (byte) (hrState ? 0x01 : 0x00);

        // Byte 5:
        pack[5] = (byte) maxHr;

        // Byte 6:
        pack[6] = (byte) minHr;

        // Byte 7:
        pack[7] = (byte)(bloodPressState ? 0x01 : 0x00);

        // Bytes 8-10:
        pack[8] = (byte) maxFz;
        pack[9] = (byte) minFz;
        pack[10] = (byte) maxSs;

        // Byte 11:
        pack[11] = (byte) minSs;

        // Byte 12:
        pack[12] = (byte) (bloodOxygen ? 0x01 : 0x00);

        // Byte 13:
        pack[13] = (byte) minOxygen;

        // Byte 14: 校验和
        pack[14] = checksum(pack);

        return pack;
    }
    /**
     * 设置心率范围: 创建 21 04 00 03 xx xx xx 结构的命令包
     *
     * @param d4 字节4
     * @param d5 字节5
     * @param d6 字节6
     * @return 返回构造好的 8 字节命令数组 (含校验和)
     */
    public static byte[] buildHeartRange(int d4, int d5, int d6) {
        // Uses the same header and command ID 0x03 as buildHeartRangeGJ, but with a length of 4
        // and only three payload bytes, giving an 8-byte packet.
        byte[] pack = new byte[8];
        pack[0] = 0x21;  // Data_0
        pack[1] = 0x04;  // Data_1: Length = 4 bytes (ID3 + d4 + d5 + d6)
        pack[2] = 0x00;  // Data_2
        pack[3] = 0x03;  // Data_3: CMD ID = 3

        // 内容填充
        pack[4] = (byte) d4;
        pack[5] = (byte) d5;
        pack[6] = (byte) d6;

        // 计算校验和 (Sum * 0x56 + 0x5A)
        pack[7] = checksum(pack);

        return pack;
    }




    /**
     * Writes 21 04 00 04, the low byte of on, the two bytes returned by
     * intToLittleEndianBytes(interval, 2) at bytes 5 and 6, and the checksum.
     */
    public static byte[] buildHeartMonitor(int on, int interval) {
        byte[] pack = new byte[8];
        pack[0] = 0x21;            // Data[0]
        pack[1] = 0x04;            // Data[1]: Length = 4
        pack[2] = 0x00;            // Data[2]
        pack[3] = 0x04;            // Data[3]: CMD ID = 0x04

        // Byte 4: on
        pack[4] = (byte) on;

        // Bytes 5-6: interval
        byte[] intervalBytes = ByteDataConvertUtil.intToLittleEndianBytes(interval, 2);
        pack[5] = intervalBytes[0];
        pack[6] = intervalBytes[1];

        // Byte 7: Checksum
        pack[7] = checksum(pack);

        return pack;
    }

    /**
     * 创建指令 -> 21 01 00 xx xx
     *
     * @param commandId 指令ID字节
     * @return 构造好的 5 字节数组 (含校验和)
     */
    public static byte[] buildSimpleCommand(int commandId) {
        // Gives the same bytes as buildSelect. buildSimpleCommand(0x02) equals
        // buildClearHeartRate() and buildSimpleCommand(0x0A) equals buildDatumLineQuery(). Ids
        // 0x07 and 0x08 reproduce CMD_HEART_RANGE_QUERY and CMD_HEART_SWITCH_QUERY.
        byte[] pack = new byte[5];
        pack[0] = 0x21;         // Data_0: 协议头
        pack[1] = 0x01;         // Data_1: 长度 = 1 (ID字节1个)
        pack[2] = 0x00;         // Data_2: 保留
        pack[3] = (byte) commandId; // Data_3: 指令ID
        pack[4] = checksum(pack);   // Data_校验和
        return pack;
    }

    /**
     * 创建心电查询命令 (ECG Query Command)
     *
     * 结构说明:
     * - type 2: 22 05 00 10 00 00 00 00 校验和
     * - 其他:   22 03 00 type 3C 00 校验和
     */
    public static byte[] buildEcgRequest(int type) {
        // Only type 2 takes the 9-byte form with sub-ID 0x10 followed by four zero bytes. Any
        // other type is written itself as the sub-ID, followed by 0x3C and 0x00. New Java arrays
        // are zero-filled, so the explicit zero stores only spell out the layout.
        byte[] pack; // 声明数据包数组

        if (type == 2) {
            // 长度: 9 字节
            pack = new byte[9];
            pack[1] = 0x05;      // Data_1: 协议长度 = 5
            pack[3] = 0x10;      // Data_3: 0x10
            pack[4] = 0x00;      // Data_4
            pack[5] = 0x00;      // Data_5
            pack[6] = 0x00;      // Data_6
            pack[7] = 0x00;      // Data_7

        } else {
            // 长度: 7 字节
            pack = new byte[7];
            pack[1] = 0x03;     // Data_1: 长度
            pack[3] = (byte)(type); // Data_3: 设置 ID1
            pack[4] = (byte) 0x3C; // Data_4: 设置 ID2
            pack[5] = (byte) 0;
        }

        // === 通用部分 ===
        pack[0] = 0x22;    // Data_0
        pack[2] = 0x00;    // Data_2
        pack[pack.length - 1] = checksum(pack); // Data_校验和
        return pack;
    }

    /**
     * 创建指令包
     * 结构: 0C 05 00 00 requestId index page type 校验和
     *
     * @param requestId 指令ID
     * @return 构造好的完整数据包
     */
    public static byte[] buildDataHeader(int requestId,int index, int page,int type) {

        // Nine bytes whose length byte 0x05 counts bytes 3 to 7: a zero at byte 3, then requestId,
        // index, page and type, each cut to its low byte.
        byte[] pack = new byte[9];
        // === 填充特定字段 ===
        pack[0] = 0x0C;
        pack[1] = 0x05;
        pack[2] = 0x00;
        pack[3] = 0x00;
        pack[4] = (byte) requestId;
        pack[5] = (byte)index;
        pack[6] = (byte)page;
        pack[7] = (byte)type;


        // === 计算校验和 ===
        // 校验和位于最后一个字节
        pack[pack.length - 1] = checksum(pack);

        return pack;
    }

    /**
     * 退出手机配对 (0x0C 01 xx)
     *
     * @param enable true: Enabled (0x01), false: Disabled (0x02)
     */
    public static byte[] buildExitPairing(boolean enable) {
        // true yields 0C 01 00 01 0E and false yields 0C 01 00 02 64, the last byte being the
        // checksum of 14 and 15 respectively.
        byte[] pack = new byte[5];

        // === 0C 01 00 Value Checksum ===
        {
            pack[0] = 0x0C;       // Data_0: 协议头
            pack[1] = 0x01;       // Data_1: 长度
            pack[2] = 0x00;       // Data_2: 保留
            pack[3] = (byte) (enable ? 0x01 : 0x02); // Data_3: 状态

            pack[4] = checksum(pack);       // Checksum
        }

        return pack;
    }

    /**
     * Device control, 10 08 00 with the value in byte 3: 1 clears cached data, 2 restores factory
     * settings, 3 restarts the watch.
     */
    public static byte[] buildDeviceControl(int value) {
        // Index 0 puts the value at byte 3 of the 12-byte 10 08 00 packet; bytes 4 to 10 stay
        // zero.
        return buildConfigEntry(0, value);
    }

    /** Pairing code, 0C 04 00 followed by the four digits. */
    public static byte[] buildPairingCode(int a, int b, int c, int d) {
        // fillChecksum replaces the trailing 0 with the checksum of the seven bytes before it.
        // Digits 1, 2, 3, 4 bring the sum to 26, and 26 * 0x56 + 0x5A = 2326 leaves 0x16.
        return fillChecksum(new byte[]{0x0C, 0x04, 0x00, (byte) a, (byte) b, (byte) c, (byte) d, 0});
    }

    /** Clears the workout records: 23 01 00 02, like 20 and 21 01 00 02 clear steps and heart rate. */
    public static byte[] buildClearActivity() {
        // The checksum of 23 01 00 02 is 38 * 0x56 + 0x5A = 3358, low byte 0x1E.
        return fillChecksum(new byte[]{0x23, 0x01, 0x00, 0x02, 0});
    }

    /**
     * 创建一个 5 字节的简单指令数据包
     * 结构:
     * Byte 0: 0x21 (固定头)
     * Byte 1: 0x01 (长度)
     * Byte 2: 0x00 (保留)
     * Byte 3: 0x02
     * Byte 4: Checksum
     *
     * @return 构造好的字节数组
     */
    public static byte[] buildClearHeartRate() {
        // Equals buildSimpleCommand(0x02) and buildSelect(0x02). Only the header byte separates it
        // from buildClearStepAndSleep (0x20), buildClearActivity (0x23) and buildClearTemp (0x2C).
        byte[] pack = new byte[5];

        // 1. 填充固定头
        pack[0] = 0x21;

        // 2. 填充固定长度
        pack[1] = 0x01;

        // 3. 填充固定保留位
        pack[2] = 0x00;

        // 4. 填充指令字节
        pack[3] = (byte) 0x02;

        // 5. 计算校验和 (放在最后一位)
        pack[4] = checksum(pack);

        return pack;
    }
    /**
     * 创建一个 5 字节的简单指令数据包
     * 结构:
     * Byte 0: 0x20 (固定头)
     * Byte 1: 0x01 (长度)
     * Byte 2: 0x00 (保留)
     * Byte 3: 0x02
     * Byte 4: Checksum
     *
     * @return 构造好的字节数组
     */
    public static byte[] buildClearStepAndSleep() {
        // Same 01 00 02 body as the other clear builders, under header 0x20.
        byte[] pack = new byte[5];

        // 1. 填充固定头
        pack[0] = 0x20;

        // 2. 填充固定长度
        pack[1] = 0x01;

        // 3. 填充固定保留位
        pack[2] = 0x00;

        // 4. 填充指令字节
        pack[3] = (byte) 0x02;

        // 5. 计算校验和 (放在最后一位)
        pack[4] = checksum(pack);

        return pack;
    }
    /**
     * 创建一个 5 字节的固定指令数据包
     * 结构:
     * Byte 0: 0x23 (固定)
     * Byte 1: 0x01 (固定)
     * Byte 2: 0x00 (固定)
     * Byte 3: 0xFF (固定)
     * Byte 4: Checksum
     */
    public static byte[] buildVariant00() {
        // 初始化数组大小为 5
        byte[] pack = new byte[5];

        // 1. 填充固定头
        pack[0] = 0x23;

        // 2. 填充固定长度
        pack[1] = 0x01;

        // 3. 填充固定保留位
        pack[2] = 0x00;

        // 4. 填充指令字节
        pack[3] = (byte) 0xFF;

        // 5. 填充校验和 (Checksum)
        pack[4] = checksum(pack);

        // 0xFF counts as -1 in the signed byte sum, so checksum() sees 0x23 + 0x01 - 1 = 35. 35 *
        // 0x56 + 0x5A = 3100, so the final byte is 0x1C.
        return pack;
    }
    /**
     * 创建一个 5 字节的简单指令数据包
     * 结构:
     * Byte 0: 0x2C
     * Byte 1: 0x01
     * Byte 2: 0x00
     * Byte 3: 0x02
     * Byte 4: Checksum
     *
     * @return 构造好的字节数组
     */
    public static byte[] buildClearTemp() {
        // Shares header 0x2C with the temperature builders below, with 0x02 as the sub-command.
        byte[] pack = new byte[5];

        // 1. 填充固定头
        pack[0] = 0x2C;

        // 2. 填充固定长度
        pack[1] = 0x01;

        // 3. 填充固定保留位
        pack[2] = 0x00;

        // 4. 填充指令字节
        pack[3] = (byte) 0x02;

        // 5. 计算校验和 (放在最后一位)
        pack[4] = checksum(pack);

        return pack;
    }
    /**
     * 创建指令包 (26 01 00 xx xx)
     *
     * @param b4 第4字节索引数据
     * @return 构造好的数据包
     */
    public static byte[] buildTimerConfig(int b4) {
        // Only the low byte of b4 is sent, giving 26 01 00 b4 followed by the checksum.
        byte[] pack = new byte[5];

        // 1. 头部 (Data[0])
        pack[0] = 0x26;

        // 2. 长度 (Data[1]) - 固定为 1
        pack[1] = 0x01;

        // 3. 保留位 (Data[2])
        pack[2] = 0x00;

        pack[3] = (byte) b4;


        // 校验和放在最后
        pack[4] = checksum(pack);

        return pack;
    }
    /**
     * 创建一个 9 字节的计步睡眠历史数据请求
     * 结构:
     * Byte 0: 0x20
     * Byte 1: 0x05 (长度)
     * Byte 2: 0x00
     * Byte 3: 0x01
     * Byte 4-5: Year
     * Byte 6: month
     * Byte 7: day
     * Byte 8: Checksum
     *
     * @param year  第4,5字节 (年)
     * @param month 第6字节
     * @param day 第7字节
     * @return 字节数组
     */
    public static byte[] buildStepSleepHistoryRequest(int year, int month, int day) {
        // 初始化数组大小为 9
        byte[] pack = new byte[9];

        // 1. 头部 (Data_0)
        pack[0] = 0x20;

        // 2. 数据长度 (Data_1) -> 5 表示后面紧跟着 5 个字节数据
        pack[1] = 0x05;

        // 3. 保留位 (Data_2)
        pack[2] = 0x00;

        // 4. 处理年份
        byte[] yearBytes = ByteDataConvertUtil.intToLittleEndianBytes(year,2);
        // ID 0x01 goes into byte 3 and the two year bytes into bytes 4 and 5. CMD_SLEEP_QUERY is
        // one fixed instance of this 20 05 00 01 layout.
        pack[3]= 0x01;
        pack[4] = yearBytes[0];
        pack[5] = yearBytes[1];

        // 5. 处理月、日
        pack[6] = (byte) month;
        pack[7] = (byte) day;

        // 6. 校验和
        pack[8] = checksum(pack);
        return pack;
    }
    /**
     * 创建指令 -> 获取历史心率数据
     * 结构: 21 05 00 01 XX YY <month> <day> Checksum
     *
     * @param year 年 (对应协议中 Data_4-5)
     * @param month 月 (对应协议中 Data_6)
     * @param day 日 (对应协议中 Data_7)
     * @return 构造好的 9 字节数组 (含校验和)
     */
    public static byte[] buildHeartRateHistoryRequest(int year, int month, int day) {
        // Same date layout as buildStepSleepHistoryRequest, with header 0x21 in place of 0x20.
        byte[] pack = new byte[9];
        pack[0] = 0x21;         // Data_0
        pack[1] = 0x05;         // Data_1
        pack[2] = 0x00;         // Data_2

        // Data_3-5: 0x01 + year (16位)
        byte[] yearBytes = ByteDataConvertUtil.intToLittleEndianBytes(year,2);
        pack[3] = 0x01;         // ID_1
        pack[4] = yearBytes[0];

        pack[5] = yearBytes[1];

        // Data[6]
        pack[6] = (byte)month;

        // Data[7]
        pack[7] = (byte) day;

        // Data[8]: 校验和
        pack[8] = checksum(pack);

        return pack;
    }
    /**
     * 创建指令 -> 获取历史体温
     * 结构: 2C 05 00 01 <Year 16位> <Month> <Day> Checksum
     * @param year Data[4-5]: 年
     * @param month Data[6]: 月
     * @param day Data[7]: 日
     * @return 构造好的 9 字节数组
     */
    public static byte[] buildTempHistoryRequest(int year, int month, int day) {
        byte[] pack = new byte[9];
        pack[0] = 0x2C;         // Data_0
        pack[1] = 0x05;         // Data_1: 长度 5
        pack[2] = 0x00;         // Data_2: 保留

        // Data_3: 0x01, Data_4-5: Year (16位)

        byte[] yearBytes = ByteDataConvertUtil.intToLittleEndianBytes(year, 2);
        pack[3] = 0x01;         // Data_3
        pack[4] = yearBytes[0];           // Data_4

        // Data[5]
        pack[5] = yearBytes[1];

        // Data[6]: 月
        pack[6] =  (byte)month;

        // Data[7]: 日

        // Data[8]: 校验和 (Sum of indices 0 to 7)

        pack[7] =   (byte)day;
        // The day at byte 7 is stored just above, so checksum() includes it even though it is
        // assigned after the month's comment block.
        pack[8] = checksum(pack);

        return pack;
    }
    /**
     * 创建指令 -> 21 01 00 xx
     *
     * @param type 动作类型字节
     * @return 构造好的 5 字节数组
     */
    public static byte[] buildSelect(int type) {
        // Byte-for-byte identical to buildSimpleCommand for the same argument.
        byte[] pack = new byte[5];
        pack[0] = 0x21;         // Data_0: 协议头
        pack[1] = 0x01;         // Data_1: 长度 = 1
        pack[2] = 0x00;         // Data_2: 保留
        pack[3] = (byte) type;  // Data_3: 动作类型
        // 计算校验和
        pack[4] = checksum(pack);
        return pack;
    }
    /**
     * 设置用户资料指令包构建
     */
    public static byte[] buildUserInfo(UserBean user) {
        // Eleven bytes. The length 0x07 counts gender, age, two height bytes, two weight bytes and
        // step distance, held at bytes 3 to 9.
        byte[] userData = new byte[11];
        userData[0] = 0x03;
        userData[1] = 0x07;
        userData[2] = 0x00;


        userData[3] = (byte) user.getGender();
        userData[4] = (byte) user.getAge();


        byte[] cmBytes = ByteDataConvertUtil.intToLittleEndianBytes(user.getHeight(), 2);
        userData[5] = cmBytes[0];
        userData[6] = cmBytes[1];


        byte[] kgBytes = ByteDataConvertUtil.intToLittleEndianBytes(user.getWeight(), 2);
        userData[7] = kgBytes[0];
        userData[8] = kgBytes[1];


        // Step distance is a single byte, so values of 256 or more wrap.
        userData[9] = (byte) user.getStepDistance();
        userData[10] = checksum(userData);
        LogUtil.d("体重:" + user.getWeight() + ",步距:" + user.getStepDistance());
        // Every call also saves the user through SPHelper.saveUser and logs weight and step
        // distance, even when the bytes are only inspected.
        SPHelper.saveUser(user);
        return userData;
    }

    /**
     * 构建设备状态命令
     *
     */
    public static byte[] buildDeviceState(DeviceState deviceState) {
        // Twenty bytes. The length 16 counts bytes 3 to 18: the eleven state fields at bytes 3 to
        // 13, each cut to its low byte, then five zero bytes. The trailing 0x00 reserves the slot
        // that checksum() fills.
        byte data[] = {
                2,16,0,(byte) deviceState.screenLight,(byte)deviceState.screenTime
                ,(byte)deviceState.theme,(byte)deviceState.language,(byte)deviceState.unit,
                (byte)deviceState.timeFormat,(byte)deviceState.upHander,
                (byte)deviceState.isMusic,(byte)deviceState.isNotice,(byte)deviceState.handHabits,
                (byte)deviceState.tempUnit,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
                0x00,
        };
        data[data.length - 1] = checksum(data);  //CRC
        return data;
    }
    public static byte[] buildNoticeSwitches(AppNotice notice) {
        // Eight bytes: 09 04 00, three flag bytes, a constant at byte 6 and the checksum. The
        // length 4 covers bytes 3 to 6.
        byte[] data = new byte[8];
        data[0] = 0x09;
        data[1] = 0x04;
        data[2] = 0x00;

        // --- 填充第 4, 5, 6 字节 ---

        // Data[3]: Group 1 -> bitsToInt
        // Bit 7: twitter, Bit 6: Facebook, Bit 5: Reserved(0), Bit 4: SMS/MMS,
        // Bit 3: Incoming Call, Bit 2: Whatsapp, Bit 1: Line, Bit 0: Skype
        byte[] group1 = new byte[8];
        // Each group array holds one 0 or 1 per app and is handed to bitsToInt, whose result is
        // cast to one byte. Reserved positions stay 0.
        group1[7] = (byte) (notice.twitter ? 1 : 0);   //Bit 7: twitter
        group1[6] = (byte) (notice.facebook ? 1 : 0);   //Bit 6: Facebook
        group1[5] = (byte) (0);                         //Bit 5: Reserved(0)
        group1[4] = (byte) (notice.sms ? 1 : 0);        //Bit 4: SMS/MMS
        group1[3] = (byte) (notice.incoming ? 1 : 0);     //Bit 3: Incoming Call
        group1[2] = (byte) (notice.whatsApp ? 1 : 0);    //Bit 2: Whatsapp
        group1[1] = (byte) (notice.line ? 1 : 0);        //Bit 1: Line
        group1[0] = (byte) (notice.skype ? 1 : 0);       //Bit 0: Skype

        byte[] group2 = new byte[8];
        group2[7] = (byte) (notice.qq ? 1 : 0);      //Bit 7: QQ
        group2[6] = (byte) (notice.wechat? 1 : 0);     //Bit 6: Wechat
        group2[5] = (byte) (notice.instagram? 1 : 0);   //Bit 5: Instagram
        group2[4] = (byte) (notice.linked ? 1 : 0);     //Bit 4: LinkedIn
        group2[3] = (byte) (notice.messager ? 1 : 0);     //Bit 3: Messager
        group2[2] = (byte) (notice.vk ? 1 : 0);        //Bit 2: VK
        group2[1] = (byte) (notice.viber ? 1 : 0);         //Bit 1: Viber
        group2[0] = (byte) (notice.dingtalk ? 1 : 0);         //Bit 0: DingTalk


        byte[] group3 = new byte[8];
        group3[7] = (byte) (notice.telegram ? 1 : 0);   //  Bit  7 : TeleGram
        group3[6] = (byte) (notice.sina ? 1 : 0);   //    Bit  6 : 新浪微博
        group3[5] = (byte) (notice.kakaotalk ? 1 : 0);   //  Bit  5 : KakaoTalk
        group3[4] = (byte) (0);    //       Bit  4 : 保留
        group3[3] = (byte) (0);    //       Bit  3 : 保留
        group3[2] = (byte) (0);    //	   		Bit  2 : 保留
        group3[1] = (byte) (0);    // 	   		Bit  1 : 保留
        group3[0] = (byte) (0);    //	   		Bit  0 : 保留
        data[3] = (byte) ByteDataConvertUtil.bitsToInt(group1);
        data[4] = (byte) ByteDataConvertUtil.bitsToInt(group2);
        data[5] = (byte) ByteDataConvertUtil.bitsToInt(group3);
        // Byte 6 takes nothing from AppNotice and is always 0xFF.
        data[6] = (byte) 255;


        data[data.length - 1] = checksum(data);
        return data;
    }


    public static byte[] buildTempWarning(int on, int warningTemp) {
        // Command ID 0x04 carries the warning temperature, while buildTempMonitor uses 0x03 with
        // the same layout. warningTemp fills bytes 5 and 6 with the two bytes from
        // intToLittleEndianBytes.
        byte[] pack = new byte[8]; // Length is 2+1+1+4 = 8 bytes

        // === Data[0-3]: Header & Command ===
        pack[0] = 0x2C;            // Prefix
        pack[1] = 0x04;            // Length of payload (ID + Bytes 4-7 = 4 bytes)
        pack[2] = 0x00;            // Reserved
        pack[3] = 0x04;            // Command ID

        // === Data[4]: On/Off ===
        pack[4] = (byte) on;

        // === Data[5-6]: Warning temperature ===
        byte[] valBytes = ByteDataConvertUtil.intToLittleEndianBytes(warningTemp, 2);
        pack[5] = valBytes[0];
        pack[6] = valBytes[1];

        // === Data[7]: Checksum ===
        pack[7] = checksum(pack);

        return pack;
    }

    public static byte[] buildTempMonitor(int on, int interval) {
        byte[] pack = new byte[8]; // Length is 2+1+1+4 = 8 bytes

        // === Data[0-3]: Header & Command ===
        pack[0] = 0x2C;            // Prefix
        pack[1] = 0x04;            // Length of payload (ID + Bytes 4-7 = 4 bytes)
        pack[2] = 0x00;            // Reserved
        // Here bytes 5 and 6 carry the measuring interval instead of a temperature.
        pack[3] = 0x03;            // Command ID

        // === Data[4]: On/Off ===
        pack[4] = (byte) on;

        // === Data[5-6]: Interval ===
        byte[] valBytes = ByteDataConvertUtil.intToLittleEndianBytes(interval, 2);
        pack[5] = valBytes[0];
        pack[6] = valBytes[1];

        // === Data[7]: Checksum ===
        pack[7] = checksum(pack);

        return pack;
    }

    public static byte[] buildTempWarningQuery() {
        // Part of the 2C 01 00 xx family: 0x05 here, 0x06 in buildTempMeasure, 0x00 in
        // buildCurrentTempQuery and 0x02 in buildClearTemp.
        byte[] data = new byte[5];
        data[0] = (byte) 0x2C;
        data[1] = 0x01;
        data[2] = 0x00;
        data[3] = 0x05;
        data[4] = checksum(data);
        return data;
    }

    public static byte[] buildTempMeasure() {
        // Same five-byte form as buildTempWarningQuery, with sub-command 0x06.
        byte[] data = new byte[5];
        data[0] = (byte) 0x2C;
        data[1] = 0x01;
        data[2] = 0x00;
        data[3] = 0x06;
        data[4] = checksum(data);
        return data;
    }

    public static byte[] buildCurrentTempQuery() {
        // Same five-byte form, with sub-command 0x00.
        byte[] data = new byte[5];
        data[0] = (byte) 0x2C;
        data[1] = 0x01;
        data[2] = 0x00;
        data[3] = 0x00;
        data[4] = checksum(data);
        return data;
    }

    public static byte[] buildWeatherDetail(int Weather, int TempUnit,
                                            int MinState, int MinTemp, int MaxState, int MaxTemp,
                                            int curState, int curTemp) {
        // Fifteen bytes. The length 0x0B counts bytes 3 to 13: weather and unit, then three groups
        // of a state byte plus a two-byte temperature at bytes 5–7, 8–10 and 11–13.
        byte[] packet = new byte[15];

        // 头部
        packet[0] = 0x25;
        packet[1] = 0x0B;
        packet[2] = 0x00;
        packet[3] = (byte) Weather;
        packet[4] = (byte) TempUnit;
        packet[5] = (byte) MinState;

        // 最小温度
        byte[] tempBytes0 = ByteDataConvertUtil.intToLittleEndianBytes(MinTemp, 2);
        // Each loop copies exactly the two bytes requested, so the group offsets 6, 9 and 12
        // depend on that length of 2.
        for (int i = 0; i < tempBytes0.length; i++) {
            packet[6 + i] = tempBytes0[i];
        }

        packet[8] = (byte) MaxState;

        // 最大温度
        byte[] tempBytes1 = ByteDataConvertUtil.intToLittleEndianBytes(MaxTemp, 2);
        for (int i = 0; i < tempBytes1.length; i++) {
            packet[9 + i] = tempBytes1[i];
        }

        packet[11] = (byte) curState;

        // 当前温度
        byte[] tempBytes2 = ByteDataConvertUtil.intToLittleEndianBytes(curTemp, 2);
        for (int i = 0; i < tempBytes2.length; i++) {
            packet[12 + i] = tempBytes2[i];
        }

        // Checksum
        packet[14] = checksum(packet);

        return packet;
    }

    public static byte[] buildWeather(WeatherBean weather) {
        // Passes getState as the weather byte, then reuses getWeatherType and getCurrentTemp for
        // all three state and temperature groups. Minimum, maximum and current therefore carry the
        // same values.
        return buildWeatherDetail(weather.getState(), weather.getTempUnit()
                , weather.getWeatherType()
                , weather.getCurrentTemp()
                , weather.getWeatherType(), weather.getCurrentTemp()
                , weather.getWeatherType(), weather.getCurrentTemp());

    }



    /**
     * 运动目标指令
     */
    public static byte[] buildGoal(int sleepState, int goalSleep, int stepState, int goalStep
            , int calState, int goalCal, int distanceState, int goalDistance) {
        // Eighteen bytes. The length 0x0E counts bytes 3 to 16: the sleep state and sleep goal
        // take one byte each, so goals above 255 wrap. Steps, calories and distance each take a
        // state byte followed by three value bytes, at 6–8, 10–12 and 14–16.
        byte[] packet = new byte[18];

        // 头部
        packet[0] = 0x07;
        packet[1] = 0x0E;
        packet[2] = 0x00;
        packet[3] = (byte) sleepState;
        packet[4] = (byte) goalSleep;
        packet[5] = (byte) stepState;

        // goalStep 转 3 字节
        byte[] stepBytes = ByteDataConvertUtil.intToLittleEndianBytes(goalStep, 3);
        for (int i = 0; i < stepBytes.length; i++) {
            packet[6 + i] = stepBytes[i];
        }

        packet[9] = (byte) calState;

        // goalCal 转 3 字节
        byte[] calBytes = ByteDataConvertUtil.intToLittleEndianBytes(goalCal, 3);
        for (int i = 0; i < calBytes.length; i++) {
            packet[10 + i] = calBytes[i];
        }

        packet[13] = (byte) distanceState;

        // goalDistance 转 3 字节
        byte[] distanceBytes = ByteDataConvertUtil.intToLittleEndianBytes(goalDistance, 3);
        for (int i = 0; i < distanceBytes.length; i++) {
            packet[14 + i] = distanceBytes[i];
        }

        packet[17] = checksum(packet);

        return packet;
    }


    /**
     * 校验
     */
    public static byte checksum(byte[] pack) {
        // Adds every byte as a signed value and lets the byte total wrap modulo 256, then returns
        // the low byte of total * 0x56 + 0x5A. Callers leave the last slot at 0 so it adds
        // nothing. CMD_ALARM_QUERY sums to 5, and 5 * 0x56 + 0x5A = 520 leaves 0x08.
        byte total = 0;
        for (byte b : pack) {
            total += b;
        }
        return (byte) (total * 0x56 + 0x5A);
    }


    public static byte[] fillChecksum(byte[] message) {
        // Stops before the final byte, so it gives the same value as checksum() whatever the last
        // slot holds. It writes the result into the caller's array and returns that array.
        byte checksum = 0;
        for (int i = 0; i < message.length - 1; i++)
            checksum += message[i];
        checksum = (byte) (checksum * 0x56 + 0x5A);
        message[message.length - 1] = checksum;
        return message;
    }

    // 0x0B
    public static byte[] buildEnterUpdate() {
        // The trailing 0x0C is the checksum of 0B 00 00: 11 * 0x56 + 0x5A = 1036, low byte 0x0C.
        return new byte[]{(byte) 0x0B, 0x00, 0x00, 0x0C};
    }

    public static byte[] buildAnswerCallEvent() {
        // Each 0x90 event packet is 20 bytes: byte 11 holds the checksum of bytes 0 to 10, and
        // eight zero bytes follow. Here 0x90 + 0x08 + 0x01 = 153, and 153 * 0x56 + 0x5A = 13248
        // leaves 0xC0.
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x01, 0, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildEndCallEvent() {
        // Value 2 in the same slot sums to 154, which gives checksum 22.
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x02, 0, 0, 0, 0, 0, 0, 0, 22, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildSosEvent() {
        // The flag sits in byte 4 instead of byte 3, a different slot in the index + 3 placement
        // that buildConfigEntry uses. The checksum is unchanged because the byte sum is the same.
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x01, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildEnterCameraEvent() {
        // Camera events use byte 5, the slot buildCameraControl writes through buildConfigEntry
        // index 2. Values 1, 2 and 3 give checksums 0xC0, 22 and 0x6C.
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x01, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildTakePhotoEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x02, 0, 0, 0, 0, 0, 22, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildExitCameraEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x03, 0, 0, 0, 0, 0, 0x6C, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildMusicPlayPauseEvent() {
        // Music events use byte 6 with values 1 to 6. Sums 156, 157 and 158 give checksums 0xC2,
        // 0x18 and 0x6E for values 4, 5 and 6.
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x01, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildNextMusicEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x02, 0, 0, 0, 0, 22, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildPreviousMusicEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x03, 0, 0, 0, 0, 0x6C, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildVolumeUpEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x04, 0, 0, 0, 0, (byte) 0xC2, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildVolumeDownEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x05, 0, 0, 0, 0, 0x18, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildExitMusicEvent() {
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x06, 0, 0, 0, 0, 0x6E, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] buildFindPhoneEvent() {
        // Uses byte 7, the same slot buildFindDevice fills under the 0x10 header.
        return new byte[]{(byte) 0x90, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    // Find device
    public static byte[] buildFindDevice() {
        // Twelve bytes matching buildConfigEntry(4, 1): header 10 08 00, a 1 at byte 7 and
        // checksum 0xC0 at byte 11. The sum is 0x10 + 0x08 + 0x01 = 25, and 25 * 0x56 + 0x5A =
        // 2240.
        return new byte[]{(byte) 0x10, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0, 0, 0, (byte) 0xC0};
    }

    public static byte[] buildCameraControl(int state) {
        // Index 2 puts the camera state at byte 5.
        return buildConfigEntry(2, state);
    }

    // Helper: Entry Config
    private static byte[] buildConfigEntry(int index, int value) {
        // The value lands at byte index + 3 and all other payload bytes stay zero. index must stay
        // within 0 to 7: index 8 would be overwritten by the checksum at byte 11, and larger
        // values run past the 12-byte array.
        byte[] pkt = new byte[12];
        pkt[0] = 0x10;
        pkt[1] = 0x08;
        pkt[2] = 0x00;
        pkt[index + 3] = (byte) value; // value goes at byte (index + 3)

        pkt[pkt.length - 1] = checksum(pkt);
        return pkt;
    }

    // Long Sit
    public static byte[] buildLongSit(LongSit longSit) {
        // Nine bytes: the on flag, start hour, end hour, a week bitmap at byte 6 and the interval
        // in five-minute units at byte 7.
        byte[] data = new byte[9];
        data[0] = 0x06;
        data[1] = 0x05;
        data[2] = 0x00;
        if (longSit.isOnOff()) {
            data[3] = 0x01;
        } else {
            data[3] = 0x00;
        }
        data[4] = (byte) longSit.getStartHour();
        data[5] = (byte) longSit.getEndHour();
        // week is one entry longer than getWeeks() and is filled in reverse, so its last entry
        // stays 0. With seven days, bitsToInt receives eight entries.
        byte[] week = new byte[longSit.getWeeks().length + 1];
        for (int i = 0; i < longSit.getWeeks().length; i++) {
            // 逆序填充星期
            week[i] = (byte) (longSit.getWeeks()[longSit.getWeeks().length - 1 - i] ? 0x01 : 0x00);
        }
        data[6] = (byte) (ByteDataConvertUtil.bitsToInt(week));
        // Integer division: 60 minutes becomes 12, and 7 minutes becomes 1.
        data[7] = (byte) (longSit.getInterval() / 5);
        data[8] = checksum(data);
        return data;
    }

    // Time Sync
    public static byte[] buildTimeSync() {
        // Reads the current time once from Calendar.getInstance, in the default time zone. The
        // length 0x08 counts bytes 3 to 10.
        Calendar calendar = Calendar.getInstance();
        byte[] data = new byte[12];

        data[0] = 0x04;
        data[1] = 0x08;
        data[2] = 0x00;
        data[3] = ByteDataConvertUtil.intToLittleEndianBytes(calendar.get(Calendar.YEAR), 2)[0];
        data[4] = ByteDataConvertUtil.intToLittleEndianBytes(calendar.get(Calendar.YEAR), 2)[1];
        // Calendar.MONTH counts from 0, hence the + 1.
        data[5] = ByteDataConvertUtil.intToByte(calendar.get(Calendar.MONTH) + 1);
        data[6] = ByteDataConvertUtil.intToByte(calendar.get(Calendar.DATE));
        data[7] = ByteDataConvertUtil.intToByte(calendar.get(Calendar.HOUR_OF_DAY));
        data[8] = ByteDataConvertUtil.intToByte(calendar.get(Calendar.MINUTE));
        data[9] = ByteDataConvertUtil.intToByte(calendar.get(Calendar.SECOND));
        // Byte 10 is always 0.
        data[10] = (byte) 0;
        data[data.length - 1] = checksum(data);
        return data;
    }

    // Message start
    public static byte[] buildMessageStart(int type) {
        // The type is sent as one byte, in byte 4.
        byte[] data = new byte[]{0x0A, 0x02, 0x00, 0x00, (byte) type, 0x00};
        // Six bytes: 0A 02 00 00, the type and the checksum. Command byte 0x0A is also used by
        // buildText and CMD_MESSAGE_END.
        data[data.length - 1] = checksum(data);
        return data;
    }

    // Alarms (返回分包List)
    public static List<byte[]> buildAlarms(List<Alarm> alarmList) {
        // Each Alarm is first copied into an AlarmBean with its hour, minute, type and an 8-entry
        // flag array.
        List<AlarmBean> beans = new ArrayList<>();
        for (Alarm alarm : alarmList) {
            AlarmBean alarmBean = new AlarmBean();
            alarmBean.hour = alarm.getAlarmHour();
            alarmBean.min = alarm.getAlarmMinute();
            alarmBean.type = alarm.getAlarmType();
            // Entry 0 holds the on/off flag and entries 1 onward the repeat days, so
            // getWeekRepeat() may have at most seven entries.
            byte[] weeks = new byte[8];
            weeks[0] = (byte) (alarm.getOn_off() ? 0x01 : 0x00);
            for (int j = 0; j < alarm.getWeekRepeat().length; j++) {
                weeks[j + 1] = (byte) (alarm.getWeekRepeat()[j] ? 0x01 : 0x00);
            }
            alarmBean.weeks = weeks;
            beans.add(alarmBean);
        }
        // Four bytes per alarm plus four for the header and checksum, never below 36. Up to eight
        // alarms fit in 36 bytes, and a ninth grows the array to 40. Byte 1 stays 0x20 whatever
        // the count.
        int length = beans.size() * 4 + 4;
        if (length < 36) length = 36;
        byte[] data = new byte[length];
        data[0] = 0x05;
        data[1] = 0x20;
        data[2] = 0x00;

        for (int i = 0; i < beans.size(); i++) {
            AlarmBean bean = beans.get(i);
            // The week array is reversed before packing, so the on/off flag goes into the last
            // entry that bitsToInt receives.
            byte[] weeksInt = new byte[bean.weeks.length];
            for (int j = 0; j < bean.weeks.length; j++) {
                weeksInt[j] = bean.weeks[bean.weeks.length - 1 - j];
            }
            // Alarm i occupies bytes 3 + 4i to 6 + 4i: the bitmap, hour, minute and type.
            data[3 + i * 4] = (byte) ByteDataConvertUtil.bitsToInt(weeksInt);
            data[4 + i * 4] = (byte) bean.hour;
            data[5 + i * 4] = (byte) bean.min;
            data[6 + i * 4] = (byte) bean.type;
        }

        // Fills every unused byte between the last alarm and the checksum slot with 0xFF, before
        // the checksum so the fill is counted. With two alarms, bytes 11 to 34 become 0xFF and
        // byte 35 holds the checksum.
        for (int i = data.length - 2; i >= beans.size() * 4 + 3; i--) {
            data[i] = (byte) 0xFF;
        }
        data[length - 1] = checksum(data);

        // The array is at least 36 bytes, so the list always has at least two pieces: 20 and 16 at
        // the minimum length.
        return splitPackets(data);
    }

    // Text (返回分包List)
    public static List<byte[]> buildText(int textType, String text) {
        int len = 0;
        byte[] bytes = null;
        try {
            // A null text throws NullPointerException here, which the catch absorbs. bytes stays
            // null, so a packet with empty text is built.
            bytes = text.getBytes("UTF-8");
            len = bytes.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bytes == null) bytes = new byte[0];
        // At most 128 UTF-8 bytes are sent. The cut is by byte, so a multi-byte character at the
        // limit can be split.
        if (len > 128) len = 128;

        // Layout: 0x0A, a two-byte length of len + 1 covering the type byte and the text, the
        // type, the text, then the checksum. For "Hi", len is 2, the array has 7 bytes and the
        // length field is 3.
        byte[] data = new byte[len + 5];
        data[0] = 0x0A;
        byte[] lengthBytes = ByteDataConvertUtil.intToLittleEndianBytes(len + 1, 2);
        data[1] = lengthBytes[0];
        data[2] = lengthBytes[1];
        data[3] = (byte) textType;
        for (int i = 0; i < len; i++) {
            data[i + 4] = bytes[i];
        }
        data[data.length - 1] = checksum(data);
        return splitPackets(data);
    }

    // Packet Splitter Helper
    public static List<byte[]> splitPackets(byte[] originPackets) {
        // Arrays of 20 bytes or fewer come back as the same array object in a one-element list.
        // Longer ones are copied into 20-byte pieces with a shorter last piece: 45 bytes become
        // 20, 20 and 5, while exactly 40 become two full pieces.
        List<byte[]> packets = new ArrayList<>();
        int packetCount = originPackets.length / 20;
        if (originPackets.length <= 20) {
            packets.add(originPackets);
        } else {
            if (originPackets.length % 20 > 0) packetCount++;
            for (int i = 0; i < packetCount; i++) {
                int begin = i * 20;
                int end = begin + 20;
                // end >= length catches the final piece, full or short, so copyOfRange never reads
                // past the array.
                if (end >= originPackets.length) {
                    packets.add(Arrays.copyOfRange(originPackets, begin, originPackets.length));
                } else {
                    packets.add(Arrays.copyOfRange(originPackets, begin, end));
                }
            }
        }
        return packets;
    }


    public static byte[] buildDataChunkHeader(int type, int version, int size, int interval) {
        // Twelve bytes: 2D 08 00 02, type, version, a zero, the four-byte total length at bytes 7
        // to 10, and the checksum.
        byte[] pkt = new byte[12];
        pkt[0] = (byte) 0x2D;
        pkt[1] = (byte) 0x08;
        pkt[2] = 0x00;
        pkt[3] = (byte) 0x02; // Write Header

        // Type(Data_4) + Version(Data_5)
        pkt[4] = (byte) type;
        pkt[5] = (byte) version;

        pkt[6] = (byte) 0x00;

        // 总字节数 (Length = size * interval * 2)
        int totalBytes = size * interval * 2;
        byte[] lenBytes = ByteDataConvertUtil.intToLittleEndianBytes(totalBytes, 4);

        pkt[7] = lenBytes[0];
        pkt[8] = lenBytes[1];
        pkt[9] = lenBytes[2];
        pkt[10] = lenBytes[3];

        pkt[11] = checksum(pkt);
        return pkt;
    }

    /**
     * 构建数据块内容 (0x2D 0x03)
     *
     * @param data 全部数据，每个序列号取其中 512 字节
     * @param seq 序列号
     */
    public static List<byte[]> buildDataChunk(byte[] data, int seq) {
        int payloadLen;

        // 计算当前序列号的数据长度 (最大 512)
        if (data.length < (seq + 1) * 512) {
            payloadLen = data.length - seq * 512;
        } else {
            payloadLen = 512;
        }

        // Nine bytes of framing: the header, two length bytes, the type, four sequence bytes and
        // the checksum.
        byte[] pkt = new byte[payloadLen + 9];
        pkt[0] = 0x2D;

        // Length = payloadLen + 5 (Type(1) + Seq(4))
        byte[] lengthBytes = ByteDataConvertUtil.intToLittleEndianBytes(payloadLen + 5, 2);
        pkt[1] = lengthBytes[0];
        pkt[2] = lengthBytes[1];

        pkt[3] = 0x03; // Write Data Type

        // 序列号 (4 字节)
        byte[] seqBytes = intToBytes(seq);
        pkt[4] = seqBytes[0];
        pkt[5] = seqBytes[1];
        pkt[6] = seqBytes[2];
        pkt[7] = seqBytes[3];

        // 填充本体数据 (偏移 seq * 512)
        for (int i = 0; i < payloadLen; i++) {
            pkt[i + 8] = data[seq * 512 + i];
        }

        pkt[pkt.length - 1] = checksum(pkt);
        // A full 512-byte window makes a 521-byte packet, which splits into 26 pieces of 20 bytes
        // and one of 1.
        return splitPackets(pkt);
    }


    public static byte[] buildDrinkWaterQuery() {
        // Five bytes 2E 01 00 01 plus checksum; the same 0x2E command carries the goal block in
        // buildDrinkGoals.
        byte[] pkt = new byte[5];
        pkt[0] = (byte) 0x2E;
        pkt[1] = 0x01;
        pkt[2] = 0x00;
        pkt[3] = 0x01; // Start
        pkt[pkt.length - 1] = checksum(pkt);
        return pkt;
    }
    public static List<byte[]> buildDrinkGoals( List<DrinkWaterGoal> goals, boolean isEnable, int val) {
        // Length 23 = Type(1) + IsEnabled(1) + Fixed(1) + Val(4) + Goals(16)
        // Total 27 = CMD(1) + Len(2) + Content(23) + Checksum(1)
        byte[] pkt = new byte[23 + 4];

        pkt[0] = (byte) 0x2E; // CMD
        pkt[1] = 0x17;       // Len
        pkt[2] = 0x00;

        pkt[3] = 0x02;       // Type: Goals Block
        // Enabled is sent as 0xFF, not 0x01.
        pkt[4] = (byte) (isEnable ? 0xFF : 0x00);       // IsEnabled
        pkt[5] = 0x01;       // Fixed

        // Val (4 bytes)
        byte[] vbs = ByteDataConvertUtil.intToLittleEndianBytes(val, 4);
        pkt[6] = vbs[0];
        pkt[7] = vbs[1];
        pkt[8] = vbs[2];
        pkt[9] = vbs[3];

        // Goals (8 * 2 bytes)
        for (int i = 0; i < 8; i++) {
            // goals must hold at least eight entries. Only the first eight are read, and get fails
            // on a shorter list.
            DrinkWaterGoal g = goals.get(i);
            pkt[10 + i * 2] = (byte) g.getHour();
            pkt[11 + i * 2] = (byte) g.getMinuter();
        }

        pkt[pkt.length - 1] = checksum(pkt);
        // The 27-byte packet is split into pieces of 20 and 7.
        return splitPackets(pkt);
    }
    public static byte[] buildSleep(SleepBean sleepBean) {
        // Single-period form of the 20-byte 08 10 00 layout used by buildSleepSchedule. Byte 3 is
        // always 255, the period sits at bytes 4 to 7, bytes 8 to 17 stay 0, and byte 18 carries
        // the switch.
        byte data[] = new byte[20];
        data[0] = (byte) 8;
        data[1] = 16;
        data[2] = (byte) 0;
        data[3] = (byte) (255);
        data[4] = (byte) sleepBean.getStartHour();
        data[5] = (byte) sleepBean.getStartMin();
        data[6] = (byte) sleepBean.getEndHour();
        data[7] = (byte) sleepBean.getEndMin();
        data[8] = (byte) 0;
        data[9] = (byte) 0;
        data[10] = (byte) 0;
        data[11] = (byte) 0;
        data[12] = (byte) 0;
        data[13] = (byte) 0;
        data[14] = (byte) 0;
        data[15] = (byte) 0;
        data[16] = (byte) 0;
        data[17] = (byte) 0;
        data[18] = (byte) (sleepBean.isSwitch() ? 1 : 0);
        data[data.length - 1] = checksum(data);
        return data;
    }
    public static byte[] buildSleepSchedule(
            SleepBean sleepBean1, SleepBean sleepBean2,
            SleepBean sleepBean3, boolean isDrop) {

        // Three slots of an enable byte plus four time bytes, starting at bytes 3, 8 and 13; each
        // enable is 255 or 0. isDrop goes in byte 18 as 1 or 0, and the length 16 counts bytes 3
        // to 18.
        byte data[] = new byte[20];
        data[0] = (byte) 8;
        data[1] = 16;
        data[2] = (byte) 0;

        //  第3字节：SleepBean1的使能状态
        data[3] = (byte) (sleepBean1.isSwitch() ? 255 : 0);

        // 第4-7字节：SleepBean1的时间
        data[4] = (byte) sleepBean1.getStartHour();
        data[5] = (byte) sleepBean1.getStartMin();
        data[6] = (byte) sleepBean1.getEndHour();
        data[7] = (byte) sleepBean1.getEndMin();

        // 第8字节：SleepBean2的使能状态
        data[8] = (byte) (sleepBean2.isSwitch() ? 255 : 0);

        // 第9-12字节：SleepBean2的时间
        data[9] = (byte) sleepBean2.getStartHour();
        data[10] = (byte) sleepBean2.getStartMin();
        data[11] = (byte) sleepBean2.getEndHour();
        data[12] = (byte) sleepBean2.getEndMin();

        // 第13字节：SleepBean3的使能状态
        data[13] = (byte) (sleepBean3.isSwitch() ? 255 : 0);


        // 第14-17字节：SleepBean3的时间
        data[14] = (byte) sleepBean3.getStartHour();
        data[15] = (byte) sleepBean3.getStartMin();
        data[16] = (byte) sleepBean3.getEndHour();
        data[17] = (byte) sleepBean3.getEndMin();

        // 第18字节：isDrop 开关 (0x00=关闭，0x01=开启)
        data[18] = (byte) (isDrop ? 1 : 0);

        // 第19字节：校验和
        data[data.length - 1] = checksum(data);

        return data;
    }

    /**
     * 0x2F 0x01 -> 启动运动模式同步
     */
    public static byte[] buildSportModeQuery() {
        // Five bytes 2F 01 00 01 plus checksum; buildSportModes uses the same 0x2F command with
        // type 0x02.
        byte[] pkt = new byte[5];
        pkt[0] = (byte) 0x2F;
        pkt[1] = 0x01;
        pkt[2] = 0x00;
        pkt[3] = 0x01;
        pkt[pkt.length - 1] = checksum(pkt);
        return pkt;
    }

    /**
     * 0x2F 0x10 -> 下发运动模式列表
     * 逻辑: 按运动类型填入 4 组位图 (ModeA, ModeB, ModeC, ModeD)
     */
    public static byte[] buildSportModes(List<SportModeBean> modes) {
        // The length 0x10 counts bytes 3 to 18. Only bytes 4 to 7 carry mode bits; bytes 8 to 18
        // come from bitsToInt on all-zero arrays.
        byte[] pkt = new byte[20]; // Length 16 (Content) + 4 (Header)
        pkt[0] = (byte) 0x2F;
        pkt[1] = 0x10;
        pkt[2] = 0x00;
        pkt[3] = 0x02; // Type: Sport Modes

        // 每组 8 个字节
        byte[] modeA = new byte[]{0, 0, 0, 0, 0, 0, 0, 0}; // 第1组
        byte[] modeB = new byte[]{0, 0, 0, 0, 0, 0, 0, 0}; // 第2组
        byte[] modeC = new byte[]{0, 0, 0, 0, 0, 0, 0, 0}; // 第3组
        byte[] modeD = new byte[]{0, 0, 0, 0, 0, 0, 0, 0}; // 第4组

        // 根据运动类型决定它属于哪一组，以及在 8 位中的哪一位
        for (SportModeBean mode : modes) {
            // Only the sport types listed here set a flag, and any other type is ignored. Within a
            // group the array index falls as the type rises: types 0 and 1 use modeA entries 7 and
            // 6, and type 16 uses modeC entry 7. A later bean with the same type overwrites an
            // earlier one's flag.
            switch (mode.getSportType()){
                case 0:
                    modeA[7] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 1:
                    modeA[6] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 3:
                    modeA[4] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 4:
                    modeA[3] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 6:
                    modeA[1] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 7:
                    modeA[0] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 8:
                    modeB[7] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 12:
                    modeB[3] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 13:
                    modeB[2] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 16:
                    modeC[7] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 18:
                    modeC[5] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 19:
                    modeC[4] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 20:
                    modeC[3] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 21:
                    modeC[2] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 22:
                    modeC[1] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 23:
                    modeC[0] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
                case 25:
                    modeD[5] = (byte) (mode.isSportStaus() ? 1 : 0);
                    break;
            }
        }
        // --- 打包位图数据 ---
        pkt[4] = (byte) ByteDataConvertUtil.bitsToInt(modeA);

        pkt[5] = (byte) ByteDataConvertUtil.bitsToInt(modeB);

        pkt[6] = (byte) ByteDataConvertUtil.bitsToInt(modeC);

        pkt[7] = (byte) ByteDataConvertUtil.bitsToInt(modeD);

        pkt[8] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[9] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[10] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[11] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[12] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[13] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});
        pkt[14] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[15] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[16] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[17] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[18] = (byte) ByteDataConvertUtil.bitsToInt(new byte[]{0,0,0,0,0,0,0,0});

        pkt[19] = checksum(pkt);
        return pkt;
    }


    /**
     * 0x2A 0x01 -> 传感器数据查询
     * 包格式: 2A 01 00 00 XX
     */
    public static byte[] buildSensorQuery() {
        // Sub-type 0x00 sits at byte 3, so the checksum input is 0x2A + 0x01 = 43.
        byte[] pkt = new byte[5];
        pkt[0] = (byte) 0x2A;     // Control CMD
        pkt[1] = 0x01;            // Length
        pkt[2] = 0x00;            // Reserve
        pkt[3] = 0x00;            // Type: Sensor Data Query
        pkt[pkt.length - 1] = checksum(pkt);
        return pkt;
    }

    /**
     * 构建基准线设置指令
     * CMD: 21 05 00 09 ...
     * @param datumLine 心率、舒张压、收缩压、血氧基准值
     * @return 构造好的字节数组
     */
    public static byte[] buildDatumLine(DatumLine datumLine) {
        // Total Length = 4 Header + 4 Payload + 1 Checksum = 9 bytes
        byte[] pkt = new byte[9];

        // Header
        pkt[0] = 0x21;            // Control CMD
        // The four reference values are single bytes at 4 to 7, so each wraps above 255.
        pkt[1] = 0x05;            // Length = CMD(1) + Payload(4)
        pkt[2] = 0x00;            // Reserve
        pkt[3] = 0x09;            // DataType

        // 填充数据
        pkt[4] = (byte) datumLine.getHeart();
        pkt[5] = (byte) datumLine.getFz();
        pkt[6] = (byte) datumLine.getSs();
        pkt[7] = (byte) datumLine.getOxygen();

        // Checksum (Last Byte)
        pkt[8] = checksum(pkt);

        return pkt;
    }
    /**
     * 21 01 00 0A -> 获取基准线
     */
    public static byte[] buildDatumLineQuery() {
        // Equals buildSimpleCommand(0x0A) and buildSelect(0x0A).
        byte[] pkt = new byte[5];
        pkt[0] = (byte) 0x21;
        pkt[1] = 0x01;
        pkt[2] = 0x00;
        pkt[3] = 0x0A; // 基准线查询
        pkt[pkt.length - 1] = checksum(pkt);
        return pkt;
    }
    // 辅助: 转4字节Byte数组 (低位在前)
    public static byte[] intToBytes(int a){
        // Shifts and masks one byte at a time, low byte first: 0x01020304 becomes 04 03 02 01, and
        // -1 becomes four 0xFF bytes.
        byte[] dest = new byte[4];
        dest[3] = (byte) (0xFF & (a >> (3*8)));
        dest[2] = (byte) (0xFF & (a >> (2*8)));
        dest[1] = (byte) (0xFF & (a >> (8)));
        dest[0] = (byte) (0xFF & a);
        return dest;
    }
}
