/*
 * Gives the bicycle protocol its own byte codes by overwriting, in the constructor, the public
 * fields inherited from State. BlueToothSendData reads these fields to build command frames. Codes
 * that are not reassigned here keep State's defaults: SYS_KEY, STATUS_READY, STATUS_PAUSED,
 * CONTROL_CONTINUE and CONTROL_PAUSE.
 */
package com.lib.bluetooth.state;

public class BicycleState extends State
{
	public BicycleState()
	{
		                              // These command-group bytes (0x41 to 0x44) replace the base
		                              // values 0x50 to 0x53. BlueToothSendData puts them in byte 0
		                              // of every frame it sends.
		                              SYS_INFO   = (byte) 0x41;//获取种类
		                              SYS_STATUS = (byte) 0x42;//状态
		                              SYS_DATA   = (byte) 0x43;//数据
		                              SYS_CONTROL= (byte) 0x44;//控制
		                              // INFO_MODEL becomes 0x01 instead of 0x00.
		                              // BlueToothSendData.runFree checks for 0x00, so for a
		                              // bicycle it takes the branch that sends two short frames
		                              // instead of one 10-byte start frame.
		                              INFO_MODEL   = 0x01;
                                      INFO_DATE    = 0x04;
                                      INFO_SPEED   = 0x05;
                                      INFO_INCLINE = 0x02;
                                      INFO_TOTAL   = 0x03;
                                      // Several status codes differ from State's defaults, for
                                      // example STATUS_END 0x0E against 0x01, and STATUS_ERROR
                                      // 0x15 against 0x05.
                                      STATUS_NORMAL =(byte)0x00;
                                      STATUS_END    =(byte)0x0E;
                                      STATUS_START  =0x01;//开始
                                      STATUS_RUNNING=0x02;//运动中
                                      STATUS_STOP   =0x04;//准备中,停止
                                      STATUS_ERROR  =0x15;//故障
                                      STATUS_SAFETY =0x06;//安全模式
                                      STATUS_STUDY  =0x07;//系统自检
                                                  
                                      // The stop and speed codes differ from the base:
                                      // CONTROL_STOP 0x04 and CONTROL_SPEED 0x06. So sendStop and
                                      // runParam emit different bytes for a bicycle.
                                      CONTROL_USER     =0x0A;//用户标识
                                      CONTROL_START    =0x01;//开始
                                      CONTROL_RUN      =0x02;//运动中
                                      CONTROL_STOP     =0x04;//暂停(准备中)或停止
                                      CONTROL_SPEED    =0x06;//速度
                                      CONTROL_INCLINE  =0x05;//坡度
                                      
                                      // These mode values are the same as State's defaults.
                                      SYS_MODE_NORMAL   =0x00;//自由模式
                                      SYS_MODE_TIMER    =0x01;//计时模式
                                      SYS_MODE_DISTANCE =0x02;//距离模式
                                      SYS_MODE_CALORIE  =0x03;//热量模式
                                      SYS_MODE_STEPS    =0x04;//步数模式
                                      SYS_MODE_PROGRAMS =0x05;//程序模式
                                      SYS_MODE_MATCH    =0x06;//追逐模式
                                      
                                      // DATA_SPORT and DATA_INFO are each one higher than the base
                                      // (0x01 and 0x02). sendSportData and sendSportInfo therefore
                                      // request with those bytes.
                                      DATA_SPORT      =0x01;//运动数据
                                      DATA_INFO       =0x02;//运动信息
                                      DATA_SPEED      =0x02;//速度
                                      DATA_INCLINE    =0x03;//坡度
                                      DATA_CACHECACHE =0x04;//缓存数据
		
	}

}
