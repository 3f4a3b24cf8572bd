/*
 * Assembles the multi-frame sync of heart rate, two pressure values and oxygen into per-slot
 * items, and parses single frames for the current reading, alarm ranges and a baseline. startSync
 * reads the payload length from bytes 1..2 of the first frame and expects (length+4)/20 frames,
 * rounded up. handleSyncData appends frames and parses them once the count is reached; the buffer
 * is cleared only by the next startSync. Every pressure pair is stored with the larger value as ss
 * and the smaller as fz.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DatumLine;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRate;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HeartRateInterval;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HeartRateIntervalGJ;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DateUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HealthHrDataHandler {
    List<byte[]> packets =new ArrayList<>();
    int expectedCount =0;

    public void startSync(byte[] frame){
        packets.clear();
        int length = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(frame, 1, 3));
        length+=4;
        if (length%20==0){
            expectedCount=length/20;
        }else {
            expectedCount=length/20+1;
        }
        packets.add(frame);
        LogUtil.d("数据长度:"+length+",dataIndex:"+expectedCount);
    }


    public HandlerBleDataResult handleSyncData(byte[] frame){
        packets.add(frame);
        HandlerBleDataResult result =new HandlerBleDataResult();
        // data is set only when the count is reached, while hasNext is true on every call.
        result.isComplete =packets.size()==expectedCount;
        if (packets.size()==expectedCount){
            List<HealthHeartRateItem> healthHeartRateItems = parseHeartRateItems(packets);
            result.data=healthHeartRateItems;
        }

        result.hasNext =true;
        return result;
    }

    /**
     * Runs the same parse on any frame list the caller supplies, which also resets
     * BaseDataHandler.commandState.
     */
    public List<HealthHeartRateItem> parseHeartRateItems(List<byte[]> packets){
        return parseHeartRateData(packets);
    }
    /**
     * 获取实时心率数据
     *
     * @param data
     */
    public HealthHeartRate parseLocalData(byte[] data) {
        LogUtil.d("获取当前心率数据");
        // Bytes 4..7 are read unsigned: resting heart rate, the two pressure values and oxygen.
        // The date is today's on the phone.
        int silenceHeart = data[4]&0xff;
        int fz =data[5]&0xff;
        int ss =data[6]&0xff;
        int oxygen =data[7]&0xff;
        int[] dates =DateUtil.todayYearMonthDay();
        HealthHeartRate rate = new HealthHeartRate();
        rate.setDate(System.currentTimeMillis());
        rate.setYear(dates[0]);
        rate.setMonth(dates[1]);
        rate.setDay(dates[2]);

        // The larger value goes to ss: readings 80 and 120 give ss 120 and fz 80.
        if (fz>ss) {
            rate.setSs(fz);
            rate.setFz(ss);
        } else {
            rate.setSs(ss);
            rate.setFz(fz);
        }
        rate.setOxygen(oxygen);
        rate.setSilentHeart(silenceHeart);
        return rate;
    }

    /**
     * 解析心率数据
     *
     * @param list
     * @return
     */
    private List<HealthHeartRateItem> parseHeartRateData(List<byte[]> list) {
        BaseDataHandler.commandState=0;
        byte[] data = list.get(0);
        // The frames are copied into 20-byte slots, as in the step parser.
        int size = list.size()*20;
        byte[] messageBuffer = new byte[size];
        for (int i = 0; i < list.size(); i++) {
            byte[] one = list.get(i);
            int count = Math.min(one.length, 20);
            for (int j = 0; j < count; j++) {
                messageBuffer[i*20+j]=one[j];
            }
        }
        int length = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 1, 3));
        byte dataType = data[3];
        int year = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 4, 6)) ;
        byte month = data[6];
        byte day = data[7];
        byte offsetMinuter = data[8];
        LogUtil.d("***************心率血压解析数据 length:"+length
                +",总条数:"+length/20+",操作类型:" + dataType + ",年:" + year + ",月:" + month +
                ",日:" + day + ",周期:" + offsetMinuter+"********");
        // A slot length outside 1..60 minutes yields an empty list.
        if (offsetMinuter <= 0 || offsetMinuter > 60) {
            return new ArrayList<>();
        }

        // rate supplies the date shared by every item and is not returned.
        HealthHeartRate rate = new HealthHeartRate();
        Date dateTime = DateUtil.getDate(year, month, day);
        rate.setDate(dateTime.getTime());
        rate.setYear(year);
        rate.setMonth(month);
        rate.setDay(day);
        List<HealthHeartRateItem> items=new ArrayList<>();
        int listSize =24*60/(offsetMinuter);
        int index=0;

        // Each slot is four bytes from byte 9; the loop's i++ plus i=i+3 steps by 4, so slots read
        // 9..12, then 13..16. i+4 < size keeps all four bytes in range.
        for (int i = 9; i+4 < size&&index<listSize; i++) {
            int heartRate = messageBuffer[i]&0xff;
            int fz = messageBuffer[i+1]&0xff;
            int ss = messageBuffer[i+2]&0xff;
            int oxygen = messageBuffer[i+3]&0xff;
            i=i+3;
            HealthHeartRateItem item =new HealthHeartRateItem();
            item.setOffsetMinute(offsetMinuter);
            item.setHeartRaveValue(heartRate);
            item.setDate(rate.getDate());
            if (fz>ss) {
                item.setSs(fz);
                item.setFz(ss);
            } else {
                item.setSs(ss);
                item.setFz(fz);
            }
            item.setOxygen(oxygen);
            item.setYear(year);
            item.setMonth(month);
            item.setDay(day);
            item.setHour(index/(60/offsetMinuter));
            item.setMinuter(index%(60/offsetMinuter)*offsetMinuter);

            //更新当前心率
            rate.setSilentHeart(heartRate);
            index++;
            items.add(item);
        }
        LogUtil.d("***************心率血压解析数据完毕*********************");
        return items;
    }

    public HandlerBleDataResult parseHeartRange(byte[] data) {
        HandlerBleDataResult result =new HandlerBleDataResult();
        result.isComplete=true;
        result.hasNext=false;
        // Byte 1 equal to 0x0b selects the long form, with heart, pressure and oxygen limits and
        // three switches. Any other value gives the short form with a custom flag and a max heart
        // rate. Switches are true only for a byte value of exactly 1.
        if (data[1]==0x0b){
            HeartRateIntervalGJ item =new HeartRateIntervalGJ();
            item.setHrState(data[4]==1);
            item.setMaxHr(ByteDataConvertUtil.byteToUnsignedInt(data[5]));
            item.setMinHr(ByteDataConvertUtil.byteToUnsignedInt(data[6]));
            item.setBloodPressState(data[7]==1);
            item.setMaxFz(ByteDataConvertUtil.byteToUnsignedInt(data[8]));
            item.setMinFz(ByteDataConvertUtil.byteToUnsignedInt(data[9]));
            item.setMaxSs(ByteDataConvertUtil.byteToUnsignedInt(data[10]));
            item.setMinSs(ByteDataConvertUtil.byteToUnsignedInt(data[11]));
            item.setBloodOxygen(data[12]==1);
            item.setMinOxygen(ByteDataConvertUtil.byteToUnsignedInt(data[13]));
            result.data=item;
        }else {
            HeartRateInterval item=new HeartRateInterval();
            if (data[4]==1){
                item.isCustomHr=true;
            }else {
                item.isCustomHr=false;
            }
            item.maxHr = ByteDataConvertUtil.byteToUnsignedInt(data[5]);
            result.data=item;
        }

        return result;
    }

    public HandlerBleDataResult parseDatumLine(byte[] data) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete=true;
        result.hasNext=false;
        DatumLine line=new DatumLine();
        // Bytes 4..7 are read unsigned, in the same order as the real-time frame.
        line.setHeart(ByteDataConvertUtil.byteToUnsignedInt(data[4]));
        line.setFz(ByteDataConvertUtil.byteToUnsignedInt(data[5]));
        line.setSs(ByteDataConvertUtil.byteToUnsignedInt(data[6]));
        line.setOxygen(ByteDataConvertUtil.byteToUnsignedInt(data[7]));
        result.data=line;
        return result;
    }
}
