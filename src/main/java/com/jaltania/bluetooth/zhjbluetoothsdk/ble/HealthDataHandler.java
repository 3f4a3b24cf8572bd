/*
 * Collects the multi-frame step-and-sleep sync and turns it into per-slot HealthSportItem and
 * HealthSleepItem lists; it also parses a single real-time sport frame. startSync must come first:
 * it reads the payload length from bytes 1..2, works out how many 20-byte frames are due and keeps
 * that frame. handleSyncData appends each later frame and, once the count is reached, parses them
 * all and clears the buffer. The shared instance from getInstance also keeps the profile passed to
 * setUserInfo, which picks the calorie formula.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DateUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.LogUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.SPHelper;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HealthDataHandler {
    private static  HealthDataHandler instance;
    private int height;
    private int weight;
    private int age;
    /**
     * Stays -1 until setUserInfo is called. While it is -1, calories come from the stored user's
     * weight and stride; otherwise they come from the height, weight, age and gender given here.
     */
    private int gender = -1;//-1 表示未设置
    List<byte[]> packets =new ArrayList<>();
    int expectedCount =0;
    public static HealthDataHandler getInstance(){
        if (instance==null){
            instance =new HealthDataHandler();
        }
        return instance;
    }

    public void startSync(byte[] frame){
        packets.clear();
        int length = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(frame, 1, 3));
        // Frames needed = (length + 4) / 20, rounded up. For example, length 100 gives 104, which
        // needs 6 frames, while 116 gives exactly 120, also 6.
        length+=4;
        if (length%20==0){
            expectedCount=length/20;
        }else {
            expectedCount=length/20+1;
        }
        packets.add(frame);
    }


    public HandlerBleDataResult handleSyncData(byte[] frame){
        packets.add(frame);
        HandlerBleDataResult result=new HandlerBleDataResult();
        // Completion is an exact match: the frame count, including the start frame, must equal
        // expectedCount.
        result.isComplete =packets.size()==expectedCount;
        if (result.isComplete){
            //data
            result = parseStepSleep(packets);
            packets.clear();
        }else {
            result.hasNext =true;
        }
        return result;

    }

    /**
     * 接受运动蓝牙数据并解析
     *
     * @param data
     */
    public HealthSport parseRealData(byte[] data) {
        // Steps, calories and distance are four little-endian bytes each at 4, 8 and 12. The date
        // comes from the phone's clock, not the frame.
        byte dataType = data[3];
        int stepCount = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 4, 8));
        int totalCalory = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 8, 12)) ;
        int totalDistance = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 12, 16));
        int[] dates =DateUtil.todayYearMonthDay();
        HealthSport healthSport=new HealthSport();
        healthSport.setTotalCalory(totalCalory);
        healthSport.setTotalDistance(totalDistance);
        healthSport.setTotalStepCount(stepCount);
        healthSport.setDate(System.currentTimeMillis());
        healthSport.setYear(dates[0]);
        healthSport.setMonth(dates[1]);
        healthSport.setDay(dates[2]);

        return healthSport;
    }

    public void setUserInfo(int height,int weight,int age,int gender){
        this.age=age;
        this.height=height;
        this.weight=weight;
        this.gender=gender;
    }
    private HandlerBleDataResult parseStepSleep(List<byte[]> packets){
        // Reset before parsing, so it happens even on the early return or an exception.
        BaseDataHandler.commandState=0;
        HandlerBleDataResult result=new HandlerBleDataResult();
        List<HealthSleepItem> sleepItems =new ArrayList<>();
        try{
            byte[] data = packets.get(0);
            // Each frame goes into its own 20-byte slot of the buffer: shorter frames leave zeros
            // and longer ones are cut at 20.
            int size = packets.size()*20;
            byte[] messageBuffer = new byte[size];
            for (int i = 0; i < packets.size(); i++) {
                byte[] one = packets.get(i);
                int count = Math.min(one.length, 20);
                for (int j = 0; j < count; j++) {
                    messageBuffer[i * 20 + j] = one[j];
                }
            }
            int length = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 1, 3));
            byte dataType = data[3];
            int year = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 4, 6)) ;
            byte month = data[6];
            byte day = data[7];
            byte offsetMinuter = data[8];
            // The slot length must be 1..60 minutes. Otherwise an empty result with both flags
            // false is returned.
            if (offsetMinuter <= 0 || offsetMinuter > 60) {
                return result;
            }
            Date dateTime = DateUtil.getDate(year, month, day);
            List<HealthSportItem> items =new ArrayList<>();
            // Slots per day; 15-minute slots give 96. Parsing stops after that many even if bytes
            // remain.
            int listSize =24*60/offsetMinuter;
            int index=0;
            //每个时间段占两个字节，高4位为类型，低12位为步数或睡眠状态
            for (int i = 9; i+2 < size&&index<listSize; i+=2) {
                byte[] valueBuffer = Arrays.copyOfRange(messageBuffer, i, i+2);
                // The bytes are swapped and read as hex, then padded to 16 binary digits: the top
                // four bits give the type and the low twelve the steps. For example, 0x2C,0xF1
                // becomes 0xF12C, which is type 15 with low bits 0x12C (300).
                String sleepStr = ByteDataConvertUtil.bytesToHex(new byte[]{valueBuffer[1], valueBuffer[0]});
                int slotValue =Integer.parseInt(sleepStr,16);
                String slotBits = StringUtils.format("%016d", Long.parseLong(Integer.toBinaryString(slotValue)));
                int dataTypeValue=Integer.parseInt(slotBits.substring(0,4),2);
                int stepValue = Integer.parseInt(slotBits.substring(4),2);
                HealthSportItem item =new HealthSportItem();
                item.setYear(year);
                item.setMonth(month);
                item.setDay(day);
                item.setDate(dateTime.getTime());
                // With 15-minute slots, index 5 maps to hour 5/4 = 1 and minute 5%4*15 = 15.
                item.setHour(index/(60/offsetMinuter));
                item.setMinuter(index%(60/offsetMinuter)*offsetMinuter);
                HealthSleepItem sleepItem=new HealthSleepItem();
                sleepItem.setDate(dateTime.getTime());
                sleepItem.setYear(year);
                sleepItem.setMonth(month);
                sleepItem.setDay(day);
                sleepItem.setHour(index/(60/offsetMinuter));
                sleepItem.setMinuter(index%(60/offsetMinuter)*offsetMinuter);
                // Type 15 marks a sleep slot whose status is the next four bits (1 in the example
                // above). Other types are step slots. A sleep item is added for every slot either
                // way.
                if (dataTypeValue==15) {
                    int sleepStatus = Integer.parseInt(slotBits.substring(4, 8),2);
                    sleepItem.setSleepStatus(sleepStatus);
                    sleepItem.setOffsetMinute(offsetMinuter);
                } else {
                    // Stride defaults to 75 unless a stored user provides one. Distance is
                    // stride*steps/100, so 300 steps give 225.0.
                    int stride =75;//步幅
                    UserBean user = SPHelper.getUser();
                    if (user!=null)
                        stride =user.getStepDistance();
                    float calory;
                    if (gender==-1){
                        // With no stored user: 60*75*1000*0.78/100000 = 35.1 for 1000 steps.
                        calory= (float) ((user==null?60:user.getWeight()/10)*stride*stepValue*0.78/100000);
                    }else {
                        //另一种卡路里计算方式
                        // The basal energy is a day's, so each slot gets its 1/listSize share.
                        calory = (int)(1.15*((double)(weight*10)+6.25*height-age*5+(gender==0?5:-161))/listSize+ weight*75*stepValue*0.78/100000);
                    }
                    float distance= (stride*stepValue/(float) 100);//步幅* 步数=活动距离
                    item.setStepCount(stepValue);
                    item.setCalory(calory);
                    item.setDistance(distance);
                    item.setStepCount(stepValue);
                }
                items.add(item);
                index++;
                sleepItems.add(sleepItem);
            }
            LogUtil.d("****************步数睡眠解析完毕*************");
            result.data=items;
            result.sleepItems=sleepItems;
            result.hasNext =true;
            result.isComplete =true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;

    }
}
