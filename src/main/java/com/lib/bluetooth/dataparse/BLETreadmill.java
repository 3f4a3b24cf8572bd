/*
 * Drives a treadmill over Bluetooth LE and decodes the frames it sends back. Outgoing requests are
 * raw command bytes handed to the service binder, and replies arrive in processReadData, which
 * checks the framing and checksum, retires the matching queued command, then updates shared static
 * fields in BLEUtility and broadcasts intents on the context. Running and sport-data frames go on
 * to handleData, which reports values through the service's lNewData listener. The decoded run
 * values are cached in instance fields between readRunFields and its callers, so one instance
 * should be fed frames from a single thread.
 */
package com.lib.bluetooth.dataparse;

import android.content.Context;
import android.content.Intent;

import com.example.lib_hdb.R;
import com.lib.bluetooth.bean.BuleToothDataModel;
import com.lib.bluetooth.service.BaseBleService;
import com.lib.bluetooth.state.TreadmillState;
import com.lib.bluetooth.utils.BLEUtility;
import com.lib.bluetooth.utils.BlueToothSendData;

import java.util.Calendar;
import java.util.List;

public class BLETreadmill extends BlueToothPresenter {

    private TreadmillState mTreadmillState = new TreadmillState();
    private BaseBleService.MyBinder binder;
    private Context context;
    private BaseBleService mBaseBleService;

    public BLETreadmill(BaseBleService.MyBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
        // The context must be the BaseBleService itself, or this cast throws ClassCastException;
        // handleData relies on it to reach lNewData.
        mBaseBleService = (BaseBleService) context;
    }

    @Override
    public void writeUserInfo(String id, String weight, String age, String gender, String height) {
        // Packet layout: command, user sub-command, four id bytes low byte first at indices 2..5,
        // then weight truncated to an integer and kept to its low 8 bits.
        byte[] userData = new byte[7];
        userData[0] = mTreadmillState.SYS_CONTROL;
        userData[1] = mTreadmillState.CONTROL_USER;
        // Integer.valueOf and Float.valueOf throw NumberFormatException on non-numeric text, so
        // nothing is sent in that case.
        int idInt = Integer.valueOf(id);

        userData[6] = (byte) (0xFF & Float.valueOf(weight).intValue());
        userData[5] = (byte) ((0xFF000000 & idInt) >> 24);
        userData[4] = (byte) ((0xFF0000 & idInt) >> 16);
        userData[3] = (byte) ((0xFF00 & idInt) >> 8);
        userData[2] = (byte) (0xFF & idInt);

        binder.sendData(userData);
    }

    @Override
    public byte[] getStatus() {
        byte[] status = new byte[1];
        status[0] = mTreadmillState.SYS_STATUS;
        return status;
    }

    @Override
    public void getDeviceInfo() {
        // Sends four info requests back to back: model with the phone clock attached, then speed,
        // incline and total. processReadData handles each reply in its SYS_INFO branch.
        Calendar mycalendar = Calendar.getInstance();// 获取当前时间
        byte y, m, d, h, mi, s;
        // Year is sent as an offset from 2000 and Calendar months are 0-based, so one is added to
        // send months 1 to 12.
        y = (byte) (mycalendar.get(Calendar.YEAR) - 2000);
        m = (byte) (mycalendar.get(Calendar.MONTH) + 1);
        d = (byte) (mycalendar.get(Calendar.DAY_OF_MONTH));
        h = (byte) (mycalendar.get(Calendar.HOUR_OF_DAY));
        mi = (byte) (mycalendar.get(Calendar.MINUTE));
        s = (byte) (mycalendar.get(Calendar.SECOND));
        byte[] data0 = new byte[8];
        data0[0] = mTreadmillState.SYS_INFO;
        data0[1] = mTreadmillState.INFO_MODEL;
        data0[2] = y;
        data0[3] = m;
        data0[4] = d;
        data0[5] = h;
        data0[6] = mi;
        data0[7] = s;

        binder.sendData(data0);

        byte[] data1 = new byte[2];
        data1[0] = mTreadmillState.SYS_INFO;
        data1[1] = mTreadmillState.INFO_SPEED;

        binder.sendData(data1);

        byte[] data2 = new byte[2];
        data2[0] = mTreadmillState.SYS_INFO;
        data2[1] = mTreadmillState.INFO_INCLINE;

        binder.sendData(data2);

        byte[] data3 = new byte[2];
        data3[0] = mTreadmillState.SYS_INFO;
        data3[1] = mTreadmillState.INFO_TOTAL;

        binder.sendData(data3);
    }

    @Override
    public void processReadData(byte[] frame, int datalength, List<BuleToothDataModel> commands) {
        // A frame is 0x02, command, payload, checksum, 0x03; the checksum is the XOR of every byte
        // from the command up to the last payload byte. For 02 41 02 43 03 that is 0x41 ^ 0x02 =
        // 0x43, which matches. Bytes are sign-extended on both sides, so the int comparison still
        // agrees for values above 0x7F.
        int checksum = 0x00;
        if (frame == null || datalength < 4 || datalength > frame.length) {
            return;
        }
        if (!(frame[0] == 0x02 && frame[datalength - 1] == 0x03)) {
            return;
        }
        for (int r = 1; r < datalength - 2; r++) {
            checksum = checksum ^ frame[r];
        }
        if (checksum != frame[datalength - 2]) {
            return;
        }

        // Status frames arrive unprompted and never retire a command; any other reply removes the
        // head of the pending queue when it echoes that command's first byte, or when the head has
        // already been sent three times, so an unanswered command cannot block the queue.
        if (commands.size() > 0 && frame[1] != mTreadmillState.SYS_STATUS) {
            BuleToothDataModel model = commands.get(0);
            byte[] data = model.getData();
            if (frame[1] == data[0] || model.getSendCount() == 3) {
                commands.remove(0);
            }
        }
        //解析数据
        if (frame[1] == mTreadmillState.SYS_INFO) {
            // Speed limits come from bytes 3 and 4. The resistance limit is reset to zero whenever
            // a speed reply arrives, and the broadcast goes out even if the frame was too short to
            // read.
            if (frame[2] == mTreadmillState.INFO_SPEED) {
                BLEUtility.MAX_ZULI = 0x00;
                if (frame.length > 4) {
                    BLEUtility.MAX_SPEED = frame[3] & 0xFF;
                    BLEUtility.MIN_SPPED = frame[4] & 0xFF;
                    // The unit byte comes only in a frame of 8 bytes; in a 7-byte one index 5 is
                    // the checksum.
                    if (frame.length > 7) {
                        BLEUtility.UNIT = frame[5] & 0xFF;
                    }
                }
                Intent i = new Intent(BLEUtility.SYS_INFO);
                i.putExtra("type", mTreadmillState.INFO_SPEED);
                context.sendBroadcast(i);
                return;
            }

            if (frame[2] == mTreadmillState.INFO_INCLINE) {
                // A 7- or 8-byte reply carries the incline range; in the 8-byte form bit 0x02 of
                // byte 5 turns on pause support. Any other length means no incline, signalled by a
                // maximum of zero.
                if (datalength == 7 || datalength == 8) {
                    BLEUtility.MAX_INCLINE = frame[3] & 0xFF;
                    BLEUtility.MIN_INCLINE = frame[4] & 0xFF;
                    if (datalength == 8) {
                        if ((frame[5] & 0x02) != 0) {
                            BLEUtility.IS_PAUSE = true;
                        }
                    }
                } else {
                    BLEUtility.MAX_INCLINE = 0;
                }
                Intent i = new Intent(BLEUtility.SYS_INFO);
                i.putExtra("type", mTreadmillState.INFO_INCLINE);
                context.sendBroadcast(i);
                return;
            }

            if (frame[2] == mTreadmillState.INFO_MODEL) {
                // The id is byte 3 as the high byte over a 16-bit little-endian value from bytes 4
                // and 5. For 01 34 12: low is 0x1234 = 4660, DEVICE_ID becomes "11234" padded to
                // "011234", and DEVICE_ID_NAME becomes "1-4660".
                if (frame.length == 12 || frame.length == 8) {
                    int high = (frame[3] & 0xFF) << 16;
                    int low = (frame[4] & 0xFF) + ((frame[5] & 0xFF) << 8);
                    BLEUtility.DEVICE_ID = Integer.toHexString(high + low);
                    BLEUtility.DEVICE_ID_NAME = Integer.toHexString(frame[3] & 0xFF) + "-" + low;

                    String padding = "";
                    for (int i = 0; i < (6 - BLEUtility.DEVICE_ID.length()); i++)
                        padding += "0";
                    BLEUtility.DEVICE_ID = padding + BLEUtility.DEVICE_ID;
                }
                Intent i = new Intent(BLEUtility.SYS_INFO);
                i.putExtra("type", mTreadmillState.INFO_MODEL);
                context.sendBroadcast(i);
                return;
            }

            if (frame[2] == mTreadmillState.INFO_TOTAL) {
                int total = -1;
                // Only a 9-byte frame holds a total: four bytes from index 3, low byte first,
                // stored as a decimal string.
                if (frame.length == 9)
                    total = ((frame[6] & 0xFF) << 24) + ((frame[5] & 0xFF) << 16) + ((frame[4] & 0xFF) << 8) + (frame[3] & 0xFF);
                if (total != -1 && frame.length == 9) {
                    BLEUtility.Total = total + "";
                }
                Intent i = new Intent(BLEUtility.SYS_INFO);
                i.putExtra("type", mTreadmillState.INFO_TOTAL);
                context.sendBroadcast(i);
                return;
            }

            if (frame[2] == mTreadmillState.INFO_DATE) {
                // An 8-byte frame carries year offset, month and day; month and day are written as
                // two digits, so month 3 becomes "03". Any other length records the device as not
                // supporting a factory date.
                if ((frame.length - 4) == 4) {
                    int y = 2000 + frame[3];
                    int m = frame[4];
                    int d = frame[5];
                    BLEUtility.FACTORY_DATE = y + "-" + (m / 10) + "" + (m % 10) + "-" + (d / 10) + "" + (d % 10);
                } else {
                    BLEUtility.FACTORY_DATE = BLEUtility.NO_SUPPORT;
                }
                Intent i = new Intent(BLEUtility.SYS_INFO);
                i.putExtra("type", mTreadmillState.INFO_DATE);
                context.sendBroadcast(i);
                return;
            }
            return;
        }
        if (frame[1] == mTreadmillState.SYS_CONTROL) {
            // Stop also drops every pending command, so queued requests are not resent after the
            // run ends.
            if (frame[2] == mTreadmillState.CONTROL_START) {
                BLEUtility.START_STOP = 1;
            } else if (frame[2] == mTreadmillState.CONTROL_STOP) {
                commands.clear();
                BLEUtility.START_STOP = 2;
            }
            return;
        }
        if (frame[1] == mTreadmillState.SYS_STATUS) {
            // With the run view closed, status frames only set the BLEUtility flags and broadcast
            // the matching action; handleData is not called.
            if (BLEUtility.RUNVIEW == false) {
                if (frame[2] == mTreadmillState.STATUS_SAFETY) {//关闭状态
                    BLEUtility.IS_STATUS_SAFETY = true;
                    Intent i = new Intent(BLEUtility.ACTION_STATUS_SAFETY);
                    context.sendBroadcast(i);
                } else if (frame[2] == mTreadmillState.STATUS_ERROR) {//故障状态
                    BLEUtility.IS_STATUS_ERRO = true;
                    Intent i = new Intent(BLEUtility.ACTION_STATUS_ERROR);
                    i.putExtra("data", frame[3] + "");
                    context.sendBroadcast(i);
                } else if (frame[2] == mTreadmillState.STATUS_START) {//开始过度状态
                    // On entering the start state the phone asks for the sport info, whose reply
                    // arrives as a SYS_DATA frame.
                    BlueToothSendData.sendSportInfo(binder, mTreadmillState);
                    Intent i = new Intent(BLEUtility.ACTION_START);
                    context.sendBroadcast(i);
                } else if (frame[2] == mTreadmillState.STATUS_RUNNING) {//正常运行状态
                    BLEUtility.IS_RUNNING = true;
                    Intent i = new Intent(BLEUtility.ACTION_RUN);
                    context.sendBroadcast(i);
                } else if (frame[2] == mTreadmillState.STATUS_STUDY) {//S学习模式
                    BLEUtility.IS_STATUS_STUDY = true;
                    Intent i = new Intent(BLEUtility.ACTION_STATUS_STUDY);
                    context.sendBroadcast(i);
                } else {
                    // Any status not listed above is treated as healthy and clears all four flags
                    // at once.
                    BLEUtility.IS_STATUS_STUDY = false;
                    BLEUtility.IS_STATUS_ERRO = false;
                    BLEUtility.IS_STATUS_SAFETY = false;
                    BLEUtility.IS_RUNNING = false;
                    Intent i = new Intent(BLEUtility.ACTION_STATUS_OK);
                    context.sendBroadcast(i);
                }
                return;
            }

            Intent i = new Intent(BLEUtility.RUN_VIEW);//正常运行数据
            // Strips the start byte, checksum and end byte, so data[0] is the command and data[1]
            // its sub-command; a 7-byte frame gives 4 bytes.
            byte[] data = new byte[datalength - 3];
            for (int j = 1; j < datalength - 2; j++) {
                data[j - 1] = frame[j];
            }
            i.putExtra("data", data);
            context.sendBroadcast(i);
            handleData(data);
            return;
        }
        if (frame[1] == mTreadmillState.SYS_DATA) {
            Intent i = new Intent(BLEUtility.RUN_VIEW);
            byte[] data = new byte[datalength - 3];
            for (int j = 1; j < datalength - 2; j++) {
                data[j - 1] = frame[j];
            }
            i.putExtra("data", data);
            context.sendBroadcast(i);
            handleData(data);
            return;
        }
    }

    /**
     * Last run values decoded by readRunFields; each call overwrites all eight before they are
     * passed on.
     */
    int speed;
    int incline;
    int time;
    int distance;
    int calories;
    int steps;
    int heart;
    int param;

    private void handleData(byte[] data) {
        // Data here is a frame with start, checksum and end removed, so index 2 is the first
        // payload byte.
        if (data == null || data.length < 2) {
            return;
        }
        if (data[0] == mTreadmillState.SYS_STATUS) {
            if (data[1] == mTreadmillState.STATUS_START) {
                if (data.length < 3) {
                    return;
                }
                // The start payload is a single unsigned byte passed straight to the listener.
                mBaseBleService.lNewData.statusStart(data[2] & 0xFF);
            } else if (data[1] == mTreadmillState.STATUS_RUNNING) {
                if (data.length < 14) {
                    return;
                }
                readRunFields(data);
                // The two trailing zeros fill listener arguments that this treadmill's running
                // frame does not supply.
                mBaseBleService.lNewData.statusRunning(speed, incline, time, distance, calories, steps, heart, param, 0, 0);
            } else if (data[1] == mTreadmillState.STATUS_STOP) {
                // The sport data request is sent before the length check, so it goes out even when
                // the frame is too short to decode.
                BlueToothSendData.sendSportData(binder, mTreadmillState);
                if (data.length < 14) {
                    return;
                }
                readRunFields(data);
                mBaseBleService.lNewData.statusStop(speed, incline, time, distance, calories, steps, heart, param);
            } else if (data[1] == mTreadmillState.STATUS_PAUSED) {
                BlueToothSendData.sendSportData(binder, mTreadmillState);
                if (data.length < 14) {
                    return;
                }
                readRunFields(data);
                mBaseBleService.lNewData.statusPause(speed, incline, time, distance, calories, steps, heart, param);
            } else if (data[1] == mTreadmillState.STATUS_END) {
                BLEUtility.IS_RUNNING = false;
                BlueToothSendData.sendSportData(binder, mTreadmillState);
                if (data.length < 14) {
                    return;
                }
                readRunFields(data);
                mBaseBleService.lNewData.statusEnd(speed, incline, time, distance, calories, steps, heart, param);
            } else if (data[1] == mTreadmillState.STATUS_NORMAL) {
                BlueToothSendData.sendSportData(binder, mTreadmillState);
                mBaseBleService.lNewData.statusNormal();
            } else if (data[1] == mTreadmillState.STATUS_ERROR) {
                BlueToothSendData.sendSportData(binder, mTreadmillState);
                String no = context.getResources().getString(R.string.error);
                String why = "";
                // A missing code byte maps to -1 and falls to default, leaving the generic error
                // text and an empty reason; codes 0 to 11 become E00 to E11 with their own
                // strings.
                switch (data.length > 2 ? data[2] : -1) {
                    case 0:
                        why = context.getResources().getString(R.string.lock_off);
                        no = "E00";
                        break;
                    case 1:
                        why = context.getResources().getString(R.string.error1);
                        no = "E01";
                        break;
                    case 2:
                        why = context.getResources().getString(R.string.error2);
                        no = "E02";
                        break;
                    case 3:
                        why = context.getResources().getString(R.string.error3);
                        no = "E03";
                        break;
                    case 4:
                        why = context.getResources().getString(R.string.error4);
                        no = "E04";
                        break;
                    case 5:
                        why = context.getResources().getString(R.string.error5);
                        no = "E05";
                        break;
                    case 6:
                        why = context.getResources().getString(R.string.error6);
                        no = "E06";
                        break;
                    case 7:
                        why = context.getResources().getString(R.string.error7);
                        no = "E07";
                        break;
                    case 8:
                        why = context.getResources().getString(R.string.error8);
                        no = "E08";
                        break;
                    case 9:
                        why = context.getResources().getString(R.string.error9);
                        no = "E09";
                        break;
                    case 10:
                        why = context.getResources().getString(R.string.error10);
                        no = "E10";
                        break;
                    case 11:
                        why = context.getResources().getString(R.string.error11);
                        no = "E11";
                        break;
                    default:
                        break;
                }
                mBaseBleService.lNewData.statusError(no, why);
            } else if (data[1] == mTreadmillState.STATUS_SAFETY) {
                BlueToothSendData.sendSportData(binder, mTreadmillState);
                mBaseBleService.lNewData.statusError("error", context.getResources().getString(R.string.lock_off));
            }
        } else if (data[0] == mTreadmillState.SYS_DATA) {
            if (data[1] == mTreadmillState.DATA_INFO) {
                if (data.length < 14) {
                    return;
                }
                // Byte 10 is the run mode, byte 11 the program number and bytes 12..13 a
                // little-endian target; for DC 05 the target is 220 + 5 * 256 = 1500.
                BLEUtility.RUN_WAY = (byte) (data[10] & 0xFF);
                int runWay = data[10] & 0xFF;
                int paramNum = data[11] & 0xFF;
                int target = (data[12] & 0xFF) + (data[13] & 0xFF) * 256;
                BLEUtility.RUN_WAY = (byte) runWay;
                if (runWay == mTreadmillState.SYS_MODE_TIMER) {
                    BLEUtility.INDOORRUN_MODE = BLEUtility.RUNMODE_TIME;
                    BLEUtility.INDOORRUN_TIME_DATA = target;
                } else if (runWay == mTreadmillState.SYS_MODE_DISTANCE) {
                    BLEUtility.INDOORRUN_MODE = BLEUtility.RUNMODE_DISTANTS;
                    BLEUtility.INDOORRUN_DISTANCE_DATA = target;
                } else if (runWay == mTreadmillState.SYS_MODE_CALORIE) {
                    BLEUtility.INDOORRUN_MODE = BLEUtility.RUNMODE_CALORIE;
                    // The calorie target arrives in tenths, so 1500 is stored as 150.
                    BLEUtility.INDOORRUN_CALORIE_DATA = target / 10;
                } else if (runWay == mTreadmillState.SYS_MODE_PROGRAMS) {
                    BLEUtility.INDOORRUN_MODE = BLEUtility.RUNMODE_PARAM;
                    BLEUtility.INDOORRUN_TIME_DATA = target;
                    BLEUtility.INDOORRUN_PARAM_NUM = paramNum;
                } else {
                    BLEUtility.INDOORRUN_MODE = BLEUtility.RUNMODE_FREE;
                }
            } else if (data[1] == mTreadmillState.DATA_SPORT) {
                if (data.length < 10) {
                    return;
                }
                // These locals shadow the cached fields, and speed here is two bytes, unlike the
                // single speed byte in readRunFields.
                int speed = (data[2] & 0xFF) + ((data[3] & 0xFF) << 8);
                int incline = (data[4] & 0xFF) + (data[5] & 0xFF) * 256;
                int time = (data[6] & 0xFF) + (data[7] & 0xFF) * 256;
                int distance = (data[8] & 0xFF) + (data[9] & 0xFF) * 256;
                mBaseBleService.lNewData.sysSportData(speed, incline, time, distance);
            }
        }
    }

    /**
     * Callers must ensure at least 14 bytes. Multi-byte values are little-endian, and incline is
     * read as a signed byte, so 0xFE gives -2 for a downhill setting.
     */
    private void readRunFields(byte[] data) {
        speed = (data[2] & 0xFF);
        incline = (byte) (data[3] & 0xFF);
        time = (data[4] & 0xFF) + ((data[5] & 0xFF) << 8);
        distance = (data[6] & 0xFF) + (data[7] & 0xFF) * 256;
        calories = (data[8] & 0xFF) + (data[9] & 0xFF) * 256;
        steps = (data[10] & 0xFF) + (data[11] & 0xFF) * 256;
        heart = data[12] & 0xFF;
        param = data[13] & 0xFF;
    }
}
