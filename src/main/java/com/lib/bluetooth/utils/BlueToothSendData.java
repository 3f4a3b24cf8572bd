/*
 * Builds command frames for the fitness device and passes each one to
 * BaseBleService.MyBinder.sendData. Byte 0 is always a command group from the supplied State
 * (SYS_CONTROL or SYS_DATA) and byte 1 is a sub-command, so the same methods serve any State
 * subclass. The run-starting methods also record the chosen mode in BLEUtility.RUN_WAY after
 * sending. Start frames are 10 bytes long: mode at index 6, an optional point count at 7, and a
 * 16-bit little-endian parameter at 8 and 9.
 */
package com.lib.bluetooth.utils;

import android.content.Context;

import com.lib.bluetooth.service.BaseBleService;
import com.lib.bluetooth.state.State;

public class BlueToothSendData
{
	/**自由模式*/
	public static void runFree(BaseBleService.MyBinder myBinder
	        ,State bleState)
	{
		BLEUtility.isManuaTreadmilll=true;
		// For State's default and TreadmillState, INFO_MODEL is 0x00, so one 10-byte start frame
		// is sent. Otherwise, for example with BicycleState, a start frame is sent followed by a
		// frame carrying the literal 0x02.
		if(bleState.INFO_MODEL == 0x00)
		{
			byte[] data = new byte[10];
			data[0] = bleState.SYS_CONTROL;
			data[1] = bleState.CONTROL_START;
			data[6] = bleState.SYS_MODE_NORMAL;// 运动方式
			myBinder.sendData(data);
		}
		else
		{
			myBinder.sendData(new byte[] { bleState.SYS_CONTROL, bleState.CONTROL_START, });// control
			                                                                                 // ->
			                                                                                 // start
			myBinder.sendData(new byte[] { bleState.SYS_CONTROL, 0x02, });
		}
		BLEUtility.RUN_WAY=bleState.SYS_MODE_NORMAL;
	}

	
	
	/**距离模式*/
	public static void runDistance(BaseBleService.MyBinder myBinder
	        ,State bleState,int distance)
	{
		BLEUtility.isManuaTreadmilll=true;
		// Bytes not set here stay zero.
		byte[] data = new byte[10];
		data[0] = bleState.SYS_CONTROL;
		data[1] = bleState.CONTROL_START;
		data[6] = bleState.SYS_MODE_DISTANCE;// 运动方式
		// The distance is split low byte first. For example, 1000 gives 232 at index 8 and 3 at
		// index 9. Values of 65536 or more lose their upper bits.
		data[8]=(byte)((distance)%256);
		data[9]=(byte)((distance)/256);
		myBinder.sendData(data);
		BLEUtility.RUN_WAY=bleState.SYS_MODE_DISTANCE;
	}
	
	/**时间模式*/
	public static void runTime(BaseBleService.MyBinder myBinder,
	        State bleState,int time)
	{
		
		BLEUtility.isManuaTreadmilll=true;
		byte[] data = new byte[10];
		data[0] = bleState.SYS_CONTROL;
		data[1] = bleState.CONTROL_START;
		data[6] = bleState.SYS_MODE_TIMER;// 运动方式
		// Uses the same low-byte-first split as runDistance; for example, 600 gives 88 and 2.
		data[8] = (byte) (time%256);
		data[9] = (byte) (time/256);
		myBinder.sendData(data);
		BLEUtility.RUN_WAY=bleState.SYS_MODE_TIMER;
	}
	
	
	/** 卡路里 */
	public static void runKcal(BaseBleService.MyBinder myBinder,
	        State bleState,int calories)
	{
		BLEUtility.isManuaTreadmilll=true;
		byte[] data = new byte[10];
		data[0] = bleState.SYS_CONTROL;
		data[1] = bleState.CONTROL_START;
		data[6] = bleState.SYS_MODE_CALORIE;// 运动方式
		// Uses the same two-byte split, so the calorie target must be below 65536 to arrive
		// intact.
		data[8] = (byte) (calories % 256);
		data[9] = (byte) (calories / 256);
		myBinder.sendData(data);
		BLEUtility.RUN_WAY=bleState.SYS_MODE_CALORIE;
	}
	
	/** 速标准、课程 */
	public static void runParam(Context context,
	        BaseBleService.MyBinder    binder,
	        State                 bleState,
	        int                   time,
	        float[]               speed,
	        int[]                 incline)
	{
		// time is in minutes and only 5 to 359 is accepted. Anything else returns without sending
		// a frame or changing BLEUtility.
		if(time>=360||time<5)
		{
			return;
		}
		// For example, 30 minutes becomes 1800 seconds, which is sent as 8 at index 8 and 7 at
		// index 9.
		int seconds=60*time;
		
		byte[] data = new byte[10];
		data[0] = bleState.SYS_CONTROL;
		data[1] = bleState.CONTROL_START;
		data[6] = bleState.SYS_MODE_PROGRAMS;// 运动方式
		// The number of speed points is stored as a single byte.
		data[7] = (byte)speed.length;// 速度点
		data[8] = (byte) (seconds % 256);
		data[9] = (byte) (seconds / 256);		
		// 发送控制命令
		binder.sendData(data);
		
		byte[] bSpeed = new byte[speed.length + 3];
		// Both arrays are sized from speed.length, so incline must have at least that many entries
		// or the loop throws ArrayIndexOutOfBoundsException.
		byte[] bIncline = new byte[speed.length + 3];
		bSpeed[0] = bleState.SYS_CONTROL;
		bIncline[0] = bleState.SYS_CONTROL;
		bSpeed[1] = bleState.CONTROL_SPEED;
		bIncline[1] = bleState.CONTROL_INCLINE;
		bSpeed[2] = 0x00;
		bIncline[2] = 0x00;
		for (int i = 0; i < speed.length; i++)
		{
			// Speed is sent in tenths, so 6.5 becomes 65. Only the low 8 bits of the product
			// survive the cast.
			bSpeed[i + 3] = (byte) (speed[i] * 10);
			bIncline[i + 3] = (byte) incline[i];
		}
		// The frames go out in this order: start frame first, then the speed list, then the
		// incline list.
		binder.sendData(bSpeed);
		binder.sendData(bIncline);
		BLEUtility.RUN_WAY=bleState.SYS_MODE_PROGRAMS;
		BLEUtility.RUN_PARAM=seconds;
	}
	
	public static void sendStop(BaseBleService.MyBinder binder,State bleState)
	{
		binder.sendData(new byte[]
		{	bleState.SYS_CONTROL,
			bleState.CONTROL_STOP
		});
	}
	
	public static void sendPause(BaseBleService.MyBinder binder,State bleState)
	{
		// CONTROL_PAUSE and CONTROL_CONTINUE are not reassigned by either subclass, so they are
		// 0x0a and 0x09 for every State.
		binder.sendData(new byte[]
		{	
			bleState.SYS_CONTROL,
		    bleState.CONTROL_PAUSE
		});
	}
	
	public static void sendContinue(BaseBleService.MyBinder binder,State bleState)
	{
		binder.sendData(new byte[]
		{	
			bleState.SYS_CONTROL,
			bleState.CONTROL_CONTINUE
		});
	}
	
	public static void sendIncAndSpeed(BaseBleService.MyBinder binder,
	        State bleState,int incline,int speed)
	{
		// When BaseBleService.type is 0 or 5, speed goes before incline under CONTROL_RUN. For any
		// other type, incline goes first under CONTROL_INCLINE. Both values are cut to their low
		// byte.
		if(BaseBleService.type==0||BaseBleService.type==5)
		{
			binder.sendData(new byte[] { bleState.SYS_CONTROL, bleState.CONTROL_RUN, (byte) speed, (byte) (incline) }); 
		}
		else
		{
			binder.sendData(new byte[] { bleState.SYS_CONTROL, bleState.CONTROL_INCLINE, (byte) (incline), (byte) speed });
		}
	}
	
	
	/** 获取数据信息(速度/坡度)*/
	public static void sendSportData(BaseBleService.MyBinder binder,State bleState)
	{
		byte[] data = new byte[2];
		data[0] = bleState.SYS_DATA;
		data[1] = bleState.DATA_SPORT;
		binder.sendData(data);
	}
	
	
	public static void sendSportInfo(BaseBleService.MyBinder binder,State bleState)
	{
		// Only two bytes are set, so the request is followed by four zero bytes.
		byte[] data = new byte[6];
		data[0] = bleState.SYS_DATA;
		data[1] = bleState.DATA_INFO;
		binder.sendData(data);
	}

}
