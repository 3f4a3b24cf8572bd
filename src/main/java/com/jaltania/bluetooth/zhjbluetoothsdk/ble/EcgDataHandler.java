/*
 * Rebuilds ECG readings from BLE frames, either one round of samples at a time or, with history
 * recording on, as one EcgHistoryData covering a whole session. Frames starting with 0xA2 are
 * control frames, told apart by byte 4. A start frame (bytes 2 and 4 zero) clears the session's
 * heart rates, result codes and samples. An end frame (0x01) closes the session, and 0x03 and 0x04
 * drop what was collected. Any other frame is a data packet indexed 0..15 that must arrive in
 * order, and packet 15 folds its round into the session totals.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.EcgData;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.EcgHistoryData;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EcgDataHandler {
    /**
     * Static, so calling setRecordHistory on any instance changes it for every instance; it is
     * read on each start frame and each completed round.
     */
    private static boolean recordHistory =false;
    /**
     * -1 means only a packet with index 0 is accepted next, since the check is lastPacketIndex ==
     * index - 1.
     */
    private int lastPacketIndex =-1;
    private List<Integer> heartRates;
    private Set<Integer> results;
    private List<Integer> allValues;
    private EcgHistoryData history;
    private Calendar calendar =Calendar.getInstance();

    public EcgDataHandler(){
        heartRates =new ArrayList<>();
        results =new HashSet<>();
        allValues=new ArrayList<>();
    }


    /**
     * When true, start frames create a new EcgHistoryData and completed rounds are held back until
     * the end frame.
     */
    public void setRecordHistory(boolean b){
        recordHistory =b;
    }

    /**
     * Cleared only by packet 0 or a resync: packets 0..14 add 9 values each and packet 15 adds 6,
     * so a full round holds 15*9+6 = 141 samples.
     */
    List<Integer> packetValues =new ArrayList<>();
    /**
     * Returns a fresh result whose flags default to false, or null for a repeated packet, so
     * callers must check for null.
     */
    public HandlerBleDataResult handleEcgData(byte[] data){
        HandlerBleDataResult result=new HandlerBleDataResult();
        if (data[0]==(byte)0xA2&&data[2]==0x00&&data[4]==0x00){
            //开始时间
            results.clear();
            heartRates.clear();
            allValues.clear();
            // The year is two little-endian bytes at 5..6, followed by one byte each for month,
            // day, hour, minute and second.
            int year = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 5, 7));
            byte month = data[7];
            byte day = data[8];
            byte hour = data[9];
            byte minuter = data[10];
            byte sec = data[11];
            if (recordHistory){
                history =new EcgHistoryData();
                history.setYear(year);
                history.setMonth(month);
                history.setDay(day);
                history.setHour(hour);
                history.setMinuter(minuter);
                history.setSecond(sec);
            }
            calendar.set(Calendar.YEAR,year);
            // Calendar months are zero-based, so a device month of 3 is stored as 2.
            calendar.set(Calendar.MONTH,month-1);
            calendar.set(Calendar.DATE,day);
            calendar.set(Calendar.HOUR_OF_DAY,hour);
            calendar.set(Calendar.MINUTE,minuter);
            calendar.set(Calendar.SECOND,sec);
            // A start frame yields no data and asks for more frames.
            result.isComplete=false;
            result.hasNext=true;
        }else if (data[0]==(byte)0xA2&&data[4]==0x01){//结束
            result.isComplete=true;
            // Each branch that ends or abandons a session resets the shared
            // BaseDataHandler.commandState to 0.
            BaseDataHandler.commandState=0;
            // Byte 3 picks the reply: zero returns the marker 1 with no next frame, and anything
            // else returns the accumulated history.
            if (data[3]==0){//开关合一
                result.hasNext=false;
                result.data=1;
            }else { //数据开关
                // Copies of the live lists are handed over, so the next start frame leaves the
                // history as it is.
                history.setHr(new ArrayList<>(heartRates));
                history.setResult(new HashSet<>(results));
                history.setData(new ArrayList<>(allValues));
                result.data=history;
                result.hasNext =true;
            }
        }else if (data[0]==(byte)0xA2&&data[4]==0x03){//异常关闭
            LogUtil.d("异常关闭");
            results.clear();
            allValues.clear();
            heartRates.clear();
            BaseDataHandler.commandState=0;
            result.isComplete=true;
            result.hasNext=false;
            result.data=2;
        }else if (data[0]==(byte)0xA2&&data[4]==0x04){//取消心电
            results.clear();
            allValues.clear();
            heartRates.clear();
            BaseDataHandler.commandState=0;
            result.isComplete=true;
            result.hasNext=false;
        }else if (data[0]==(byte)0xA2&&data[4]==0x05){//取消历史，不做处理
        }else { //数据包
            // Byte 0 carries the packet index.
            int index = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 0, 1));
            // Only the next index in sequence is accepted, so after packet 4 only packet 5 is
            // parsed.
            if (lastPacketIndex==index-1){
                if (index==15){//最后一包
                    lastPacketIndex=-1;
                    // The last packet holds 6 samples at 2..13, then the heart rate at 14..15 and
                    // the result code at 16..17.
                    for (int i = 2; i < 14; i+=2) {//包内数据
                        int onePxValue = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, i, i + 2));
                        packetValues.add(onePxValue);
                    }
                    int lastHeart = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 14, 16));
                    int resultCode = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 16, 18));

                    EcgData ecgData=new EcgData();
                    // A copy is passed on, so the next packet 0 leaves it as it is.
                    ecgData.setData(new ArrayList<>(packetValues));
                    ecgData.setHr(lastHeart);
                    ecgData.setResult(resultCode);
                    // A zero heart rate is left out of the session list, and result codes go into
                    // a set, so repeated codes count once.
                    if (ecgData.getHr()!=0)
                        heartRates.add(ecgData.getHr());
                    results.add(ecgData.getResult());
                    allValues.addAll(packetValues);
                    // With history on, rounds are only accumulated and nothing is handed out until
                    // the end frame.
                    if (recordHistory){//如果启用历史记录，则完成返回false
                        result.isComplete=false;
                        result.hasNext=true;
                    }else {//否则返回数据
                        result.isComplete=true;
                        result.hasNext=true;
                        result.data=ecgData;
                    }


                }else {//中间包
                    lastPacketIndex =index;
                    if (index==0)
                        packetValues.clear();
                    // Middle packets carry 9 two-byte samples at bytes 2..19.
                    for (int i = 2; i < 20; i+=2) {//包内数据
                        int onePxValue = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, i, i + 2));
                        packetValues.add(onePxValue);
                    }
                    result.isComplete=false;
                    result.hasNext=true;
                }
            }else {
                // A repeated index returns null. Any other gap discards the round, and the result
                // goes back with both flags false. For example, after 7 a packet 9 resets to -1.
                if (lastPacketIndex ==index){//重复包
                    return null;
                }
                //错乱，重置
                packetValues.clear();
                lastPacketIndex =-1;
                // A packet 0 starts a fresh round, so it is parsed as one after the reset.
                if (index==0)
                    return handleEcgData(data);
            }
        }
        return result;
    }


}
