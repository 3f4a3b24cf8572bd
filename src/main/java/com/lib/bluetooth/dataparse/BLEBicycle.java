/*
 * Builds command frames for the exercise bike and parses the framed replies it sends back.
 * writeUserInfo and getDeviceInfo pass their commands to binder.sendData, while getStatus only
 * returns its byte array. processReadData validates each frame and retires the matching entry at
 * the head of the caller's pending-command list. It then dispatches on the command byte: info
 * replies fill static BLEUtility fields and trigger a SYS_INFO broadcast, while status and sport
 * frames are stripped of framing, broadcast as RUN_VIEW and passed to handleData. handleData and
 * readRunFields fill workout fields shared across frames, so each report to the service's lNewData
 * combines values from the latest running and sport frames.
 */
package com.lib.bluetooth.dataparse;

import android.content.Context;
import android.content.Intent;

import com.example.lib_hdb.R;
import com.lib.bluetooth.bean.BuleToothDataModel;
import com.lib.bluetooth.service.BaseBleService;
import com.lib.bluetooth.state.BicycleState;
import com.lib.bluetooth.utils.BLEUtility;
import com.lib.bluetooth.utils.BlueToothSendData;

import java.util.Calendar;
import java.util.List;

public class BLEBicycle extends BlueToothPresenter {
	/**
	 * Latest workout values, kept between frames. readRunFields sets speed, param, frequency,
	 * heart, watt and incline, and the sport branch of handleData sets time, distance, calories
	 * and steps. Each lNewData report sends whatever the fields it takes last held, which is zero
	 * before any frame.
	 */
	int speed, incline, time, distance, calories, heart, steps, param, frequency, watt;
	private BicycleState mBicycleState;
	private BaseBleService.MyBinder binder;
	private Context context;
	private BaseBleService mBaseBleService;
	public BLEBicycle(BaseBleService.MyBinder binder, Context context){
		mBicycleState = new BicycleState();
		this.binder = binder;
		this.context = context;
		// The context is cast to BaseBleService, so it must be that service or the cast throws
		// ClassCastException; its lNewData receives the parsed workout updates.
		mBaseBleService = (BaseBleService)context;
	}
	
	@Override
	public void writeUserInfo(String name, String height, String foot,
			String wight, String age){
		byte[] instruction = new byte[2 + 6 + 2];// 仅包括用户信息的信息头
		instruction[0] = mBicycleState.SYS_CONTROL;
		instruction[1] = mBicycleState.CONTROL_USER;
		// The user id is parsed as a decimal int (NumberFormatException otherwise) and written
		// little-endian into bytes 2-5; for example 258 gives 0x02, 0x01, 0x00, 0x00.
		int userid = Integer.valueOf(name).intValue();
		instruction[2] = (byte) (userid & 0x000000ff);
		instruction[3] = (byte) ((userid & 0x0000ff00) >> 8);
		instruction[4] = (byte) ((userid & 0x00ff0000) >> 16);
		instruction[5] = (byte) ((userid & 0xff000000) >> 24);
		// Fractional heights are truncated, so "175.8" is sent as 175.
		float fheight = Float.valueOf(height).floatValue();
		int iheight = (int) fheight;
		// Height, weight and age each go out as one unsigned byte, so values up to 255 fit.
		instruction[6] = (byte) iheight;
		instruction[8] = (byte) Integer.parseInt(wight);
		instruction[9] = (byte) Integer.parseInt(age);
		binder.sendData(instruction);
	}
	@Override
	public byte[] getStatus(){
		byte[] data = new byte[]{mBicycleState.SYS_STATUS};
		return data;
	}
	
	@Override
	public void getDeviceInfo() {	
		Calendar rightNow = Calendar.getInstance();
		// The year is sent as an offset from 2000, and Calendar.MONTH is zero-based, hence the +1
		// to get 1-12; each field is cast to a single byte.
		int year = rightNow.get(Calendar.YEAR) - 2000;
		int month = rightNow.get(Calendar.MONTH) + 1;
		int date = rightNow.get(Calendar.DAY_OF_MONTH);
		int hour = rightNow.get(Calendar.HOUR_OF_DAY);
		int min = rightNow.get(Calendar.MINUTE);
		int sec = rightNow.get(Calendar.SECOND);

		// The model request carries the phone's current date and time; the INFO_INCLINE request
		// follows as a separate command.
		byte[] instruction = new byte[]{mBicycleState.SYS_INFO, 
				mBicycleState.INFO_MODEL, (byte) year, (byte) month, (byte) date, (byte) hour, (byte) min, (byte) sec};
		binder.sendData(instruction);
		
		instruction = new byte[]{mBicycleState.SYS_INFO, mBicycleState.INFO_INCLINE};
		binder.sendData(instruction);
		
	}
	
	@Override
	public void processReadData(byte[] data, int data_len, List<BuleToothDataModel> mCommandList){
		// A frame needs at least a start byte, command byte, checksum and end byte; a data_len
		// beyond the buffer is rejected before any indexing.
		if(data == null || data_len < 4 || data_len > data.length){
			return;
		}
		// Frames must begin with 0x02 and end with 0x03 at data_len - 1; anything else is dropped
		// silently.
		if(!(data[0] == 2 && data[data_len - 1] == 3)){
			return;
		}
		// The XOR runs over bytes 1 to data_len - 3, leaving out the start byte, the checksum and
		// the end byte; for a 5-byte frame 02 A B C 03 it needs A ^ B == C. Sign-extended bytes
		// XOR to matching sign bits, so comparing the int with the signed checksum byte holds.
		int xor = 0;
		for (int i = 1; i < data_len - 2; i++) {
			xor = xor ^ data[i];
		}
		if (xor == data[data_len - 2]) {
			// Status replies never retire a pending command. Any other reply removes the head when
			// its command byte matches the head's first byte, or when the head has already been
			// sent three times, so an unanswered command is given up once it has gone out three
			// times and another reply arrives.
			if(mCommandList.size() > 0 
					&& data[1] != mBicycleState.SYS_STATUS){
				BuleToothDataModel head = mCommandList.get(0);
				if(data[1] == head.getData()[0] || head.getSendCount() == 3){
					mCommandList.remove(0);
				}
			}
			if(data[1] == mBicycleState.SYS_INFO){
				if (data[2] == mBicycleState.INFO_INCLINE) {
					// The limits are reset to these defaults first, so a reply of 5 bytes or fewer
					// leaves them at 0, 0 and 8, and a zero byte in a longer reply also keeps its
					// default.
					BLEUtility.MAX_INCLINE = 0;
					BLEUtility.MAX_ZULI = 0;
					BLEUtility.MAX_SPEED = 8;
					if (data_len > 5) {
						if ((data[3] & 0xff) != 0) {
							BLEUtility.MAX_ZULI = data[3] & 0xff;
						}
						if ((data[4] & 0xff) != 0) {
							BLEUtility.MAX_INCLINE = data[4] & 0xff;
						}
						// Only the low bit of data[5] is kept as the unit flag; it comes only in a
						// frame of 8 bytes, as in a 7-byte one index 5 is the checksum.
						if (data_len > 7) BLEUtility.UNIT = data[5] & 0x1;
					}
					
					// The broadcast goes out even when no limits were read; the "type" extra tells
					// receivers which info reply arrived.
					Intent intent = new Intent(BLEUtility.SYS_INFO);
					intent.putExtra("type", mBicycleState.INFO_INCLINE);
					context.sendBroadcast(intent);
				} else if (data[2] == mBicycleState.INFO_MODEL) {

					// This tests the whole buffer length, not data_len. DEVICE_ID puts data[3] as
					// the high byte over a little-endian 16-bit value from data[4..5], in hex
					// left-padded to six digits, and DEVICE_ID_NAME joins data[3] in hex with that
					// 16-bit value in decimal. For 0x01, 0x34, 0x12 they become "011234" and
					// "1-4660".
					if (data.length == 12 || data.length == 8) {
						BLEUtility.DEVICE_ID = Integer.toHexString(((data[3] & 0xff) << 16)
										+ ((data[4] & 0xff) + ((data[5] & 0xff) << 8)));
						BLEUtility.DEVICE_ID_NAME = Integer.toHexString(data[3] & 0xff)
								+ "-" + ((data[4] & 0xff) + ((data[5] & 0xff) << 8));
						String padding = "";
						for (int i = 0; i < 6 - BLEUtility.DEVICE_ID.length(); i++) {
							padding = padding + "0";
						}
						BLEUtility.DEVICE_ID = padding + BLEUtility.DEVICE_ID;
					}
					Intent intent = new Intent(BLEUtility.SYS_INFO);
					intent.putExtra("type", mBicycleState.INFO_MODEL);
					context.sendBroadcast(intent);
				}  else if (data[2] == mBicycleState.INFO_TOTAL){
					// The total is a little-endian 32-bit value from data[3..6], read only when
					// the buffer is 9 bytes long; an all-0xff value reads as -1 and leaves Total
					// unchanged.
					int total = -1;
					if(data.length == 9){
						total = data[3] & 0xff
								| ((data[4] & 0xff) << 8)
								| ((data[5] & 0xff) << 16)
								| ((data[6] & 0xff) << 24);
					}
					if(total != -1 && data.length == 9){
						BLEUtility.Total = total + "";
					}
					Intent intent = new Intent(BLEUtility.SYS_INFO);
					intent.putExtra("type", mBicycleState.INFO_TOTAL);
					context.sendBroadcast(intent);
				}else if(data[2] == mBicycleState.INFO_DATE){
					// A 4-byte payload (an 8-byte buffer) gives year 2000 + data[3], with month
					// and day built as two digits from tens and units, so day 7 becomes "07"; any
					// other length records NO_SUPPORT.
					int len = data.length-4;
					if (len==4) {
						BLEUtility.FACTORY_DATE = (2000 + data[3])+"-"+data[4]/10+""+data[4]%10+"-"+data[5]/10+""+data[5]%10;
					}else{
						BLEUtility.FACTORY_DATE = BLEUtility.NO_SUPPORT;
					}
					Intent intent = new Intent(BLEUtility.SYS_INFO);
					intent.putExtra("type", mBicycleState.INFO_DATE);
					context.sendBroadcast(intent);
				}
			}else if (data[1] == mBicycleState.SYS_CONTROL) {
				if (data[2] == mBicycleState.CONTROL_START) {
				} else if (data[2] == mBicycleState.CONTROL_STOP) {
					// On a stop acknowledgement the last cached workout values are reported as
					// stopped, and all pending commands are discarded.
					BlueToothSendData.sendSportData(binder, mBicycleState);
					mBaseBleService.lNewData.statusStop(speed, incline, time, distance, calories, steps, heart,
							param);
					mCommandList.clear();

				}
			} else if (data[1] == mBicycleState.SYS_STATUS) {
				// With RUNVIEW off, each status reply only becomes a broadcast; with it on, the
				// frame is forwarded as its raw payload and parsed for workout data.
				if (!BLEUtility.RUNVIEW) {
					if (data[2] == mBicycleState.STATUS_SAFETY) {
						Intent intent = new Intent(BLEUtility.ACTION_STATUS_SAFETY);
						context.sendBroadcast(intent);
					} else if (data[2] == mBicycleState.STATUS_ERROR) {
						Intent intent = new Intent(BLEUtility.ACTION_STATUS_ERROR);
						// The error code is passed as the signed decimal text of data[3].
						intent.putExtra("data", data[3] + "");
						context.sendBroadcast(intent);
					} else if (data[2] == mBicycleState.STATUS_START) {

						Intent intent = new Intent(BLEUtility.ACTION_START);
						context.sendBroadcast(intent);
					} else if (data[2] == mBicycleState.STATUS_RUNNING) {
						Intent intent = new Intent(BLEUtility.ACTION_RUN);
						context.sendBroadcast(intent);
					} else if (data[2] == mBicycleState.STATUS_STUDY) {
						Intent intent = new Intent(BLEUtility.ACTION_STATUS_STUDY);
						context.sendBroadcast(intent);
					} else {
						Intent intent = new Intent(BLEUtility.ACTION_STATUS_OK);
						context.sendBroadcast(intent);
					}
				} else {
					Intent intent = new Intent(BLEUtility.RUN_VIEW);
					// runView holds bytes 1 to data_len - 3, from the command byte through the
					// last payload byte, so a frame of 8 bytes yields 5.
					byte[] runView = new byte[data_len - 3];
					for (int i = 1; i < data_len - 2; i++) {
						runView[i - 1] = data[i];
					}
					intent.putExtra("data", runView);
					context.sendBroadcast(intent);
					handleData(runView);
				}
			} else if (data[1] == mBicycleState.SYS_DATA) {
				// Data frames are unwrapped, broadcast and parsed whatever RUNVIEW is.
				Intent intent = new Intent(BLEUtility.RUN_VIEW);
				byte[] runView = new byte[data_len - 3];
				for (int i = 1; i < data_len - 2; i++) {
					runView[i - 1] = data[i];
				}
				intent.putExtra("data", runView);
				context.sendBroadcast(intent);
				handleData(runView);
			}
		}
	}
	
	/**
	 * Parses a frame payload whose index 0 is the command byte and index 1 the sub-type, updating
	 * the cached workout fields and reporting to lNewData; payloads under two bytes are ignored.
	 */
	private void handleData(byte[] data) {
		if (data.length < 2) {
			return;
		}
		if (data[0] == mBicycleState.SYS_STATUS) {
			if (data[1] == mBicycleState.STATUS_START) {
				if (data.length > 2) {
					// The start value is passed unsigned, 0-255, and only when the payload carries
					// a third byte.
					mBaseBleService.lNewData.statusStart(data[2] & 0xff);
				}
			} else if (data[1] == mBicycleState.STATUS_RUNNING) {
					BlueToothSendData.sendSportData(binder, mBicycleState);
					// The fields are refreshed before the report, so statusRunning carries this
					// frame's speed, incline and heart rate together with the time, distance,
					// calories and steps from the latest sport frame.
					readRunFields(data);
					mBaseBleService.lNewData.statusRunning(speed, incline,
							time, distance, calories, steps,heart, param, frequency, watt);
			} else if(data[1] == mBicycleState.STATUS_STOP) {
				BlueToothSendData.sendSportData(binder, mBicycleState);
				readRunFields(data);
				mBaseBleService.lNewData.statusStop(speed, incline, time , distance,
						calories, steps, heart, param);
			} else if(data[1] == mBicycleState.STATUS_END) {
				// An end status reports the cached values without reparsing this payload.
				BlueToothSendData.sendSportData(binder, mBicycleState);
				mBaseBleService.lNewData.statusEnd(speed, incline, time , distance, calories, steps, heart,
						param);
			} else if(data[1] == mBicycleState.STATUS_NORMAL) {
				BlueToothSendData.sendSportData(binder, mBicycleState);
				mBaseBleService.lNewData.statusNormal();
			} else if(data[1] == mBicycleState.STATUS_ERROR) {
				BlueToothSendData.sendSportData(binder, mBicycleState);
				// Codes 0-11 pick a matching text and an "E00"-"E11" label. Any other code, or a
				// payload without a code byte (mapped to -1), keeps the generic error text with an
				// empty description.
				String errorNum = context.getResources().getString(R.string.error);
				String errorStr = "";
				switch (data.length > 2 ? data[2] : -1) {
				case 0:
					errorStr = context.getResources().getString(R.string.lock_off);
					errorNum = "E00";
					break;
				case 1:
					errorStr = context.getResources().getString(R.string.error1);
					errorNum = "E01";
					break;
				case 2:
					errorStr = context.getResources().getString(R.string.error2);
					errorNum = "E02";
					break;
				case 3:
					errorStr = context.getResources().getString(R.string.error3);
					errorNum = "E03";
					break;
				case 4:
					errorStr = context.getResources().getString(R.string.error4);
					errorNum = "E04";
					break;
				case 5:
					errorStr = context.getResources().getString(R.string.error5);
					errorNum = "E05";
					break;
				case 6:
					errorStr = context.getResources().getString(R.string.error6);
					errorNum = "E06";
					break;
				case 7:
					errorStr = context.getResources().getString(R.string.error7);
					errorNum = "E07";
					break;
				case 8:
					errorStr = context.getResources().getString(R.string.error8);
					errorNum = "E08";
					break;
				case 9:
					errorStr = context.getResources().getString(R.string.error9);
					errorNum = "E09";
					break;
				case 10:
					errorStr = context.getResources().getString(R.string.error10);
					errorNum = "E10";
					break;
				case 11:
					errorStr = context.getResources().getString(R.string.error11);
					errorNum = "E11";
					break;
				default:
					break;
				}
				mBaseBleService.lNewData.statusError(errorNum, errorStr);
			} else if(data[1] == mBicycleState.STATUS_SAFETY) {
				BlueToothSendData.sendSportData(binder, mBicycleState);
				mBaseBleService.lNewData.statusError("error", context.getResources().getString(R.string.lock_off));
			}
		} else if (data[0] == mBicycleState.SYS_DATA) {
			if (data[1] == mBicycleState.DATA_INFO) {
				// Only data[10] of an info payload of at least 14 bytes is kept, as RUN_WAY.
				if (data.length < 14) {
					return;
				}
				BLEUtility.RUN_WAY = (byte) (data[10] & 0xff);
			} else if (data[1] == mBicycleState.DATA_SPORT) {
				if (data.length < 10) {
					return;
				}
				// Time, calories and steps are little-endian 16-bit values. Distance uses 15 bits,
				// and the top bit of data[5] multiplies it by ten, so 0x10, 0x81 gives 272 * 10 =
				// 2720.
				time = (data[2] & 0xff) + ((data[3] & 0xff) << 8);
				int rawDistance = (data[4] & 0xff) + ((data[5] & 0x7f) * 256);
				if ((data[5] & 0x80) == 0) {
					distance = rawDistance;
				} else {
					distance = rawDistance * 10;
				}
				calories = (data[6] & 0xff) + (data[7] & 0xff) * 256;
				steps = (data[8] & 0xff) + (data[9] & 0xff) * 256;
				// Speed, incline, heart, param, frequency and watt here come from the last running
				// status frame, since this payload does not carry them.
				mBaseBleService.lNewData.statusRunning(speed, incline, time , distance,
						calories, steps, heart, param, frequency, watt);
			}
		}
	}
	
	/**
	 * Reads the running-status fields from a payload of at least 11 bytes; a shorter one leaves
	 * every cached value as it was.
	 */
	private void readRunFields(byte[] data){
		if (data.length < 11) {
			return;
		}
		int speed0 = data[2] & 0xff;
		int speed1 = ((data[3] & 0xff) << 8);
		// For these three MODEL values speed is taken as sent; for any other it is divided by ten,
		// so 0x2C, 0x01 (300) becomes 30. Long.valueOf throws NumberFormatException if MODEL is
		// not a decimal number.
		if(Long.valueOf(BLEUtility.MODEL).longValue() == 271909109
				|| Long.valueOf(BLEUtility.MODEL).longValue() == 273023221
				|| Long.valueOf(BLEUtility.MODEL).longValue() == 272109375){
			this.speed = (speed0 + speed1);
		}else{
			this.speed = (speed0 + speed1) / 10;
		}
		this.param = (data[4] & 0xff);
		
		// Frequency and watt are little-endian 16-bit values, with watt scaled down by ten through
		// integer division; heart and param are single unsigned bytes.
		this.frequency = (data[5] & 0xff) + ((data[6] & 0xff) << 8);
		this.heart = data[7] & 0xff;
		this.watt =  ((data[8] & 0xff) + ((data[9] & 0xff) << 8)) / 10;
		
		// The byte cast makes incline values above 127 negative, so 0xFE is stored as -2.
		this.incline = (byte) (data[10] & 0xff);
	}
}
