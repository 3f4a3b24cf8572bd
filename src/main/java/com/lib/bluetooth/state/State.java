package com.lib.bluetooth.state;

/**
 * Holds per-device protocol byte codes as mutable instance fields so subclasses can remap them in
 * their constructors; the initial values equal the treadmill codes.
 */
public abstract class State
{
	public   byte SYS_INFO   = (byte) 0x50;//获取种类
	public   byte SYS_STATUS = (byte) 0x51;//状态
	public   byte SYS_DATA   = (byte) 0x52;//数据
	public   byte SYS_CONTROL= (byte) 0x53;//控制
	/**
	 * SYS_KEY, STATUS_READY, STATUS_PAUSED, CONTROL_CONTINUE and CONTROL_PAUSE are never
	 * reassigned by BicycleState, so bicycles send and expect these base values.
	 */
	public   byte SYS_KEY    = (byte) 0x54;
	public   byte INFO_MODEL   = 0x00;
	public   byte INFO_DATE    = 0x01;
	public   byte INFO_SPEED   = 0x02;
	public   byte INFO_INCLINE = 0x03;
	public   byte INFO_TOTAL   = 0x04;
	public   byte STATUS_NORMAL =(byte)0x00;
	public   byte STATUS_END    =(byte)0x01;
	public   byte STATUS_START  =0x02;//开始
	public   byte STATUS_RUNNING=0x03;//运动中
	public   byte STATUS_STOP   =0x04;//准备中,停止
	public   byte STATUS_ERROR  =0x05;//故障
	public   byte STATUS_SAFETY =0x06;//安全模式
	public   byte STATUS_STUDY  =0x07;//系统自检
	public   byte STATUS_READY  =0x09;//就绪
	public   byte STATUS_PAUSED =0x0a;//暂停
	public   byte CONTROL_USER     =0x00;//用户标识
	public   byte CONTROL_START    =0x01;//开始
	public   byte CONTROL_RUN      =0x02;//运动中
	public   byte CONTROL_STOP     =0x03;//暂停(准备中)或停止
	public   byte CONTROL_SPEED    =0x04;//速度
	public   byte CONTROL_INCLINE  =0x05;//坡度
	/**
	 * Used by sendContinue and sendPause; neither subclass overrides these two codes.
	 */
	public   byte CONTROL_CONTINUE =0x09;//继续
	public   byte CONTROL_PAUSE    =0x0a;//暂停
	public   byte SYS_MODE_NORMAL   =0x00;//自由模式
	public   byte SYS_MODE_TIMER    =0x01;//计时模式
	public   byte SYS_MODE_DISTANCE =0x02;//距离模式
	public   byte SYS_MODE_CALORIE  =0x03;//热量模式
	public   byte SYS_MODE_STEPS    =0x04;//步数模式
	public   byte SYS_MODE_PROGRAMS =0x05;//程序模式
	public   byte SYS_MODE_MATCH    =0x06;//追逐模式
	public   byte DATA_SPORT      =0x00;//运动数据
	public   byte DATA_INFO       =0x01;//运动信息
	public   byte DATA_SPEED      =0x02;//速度
	public   byte DATA_INCLINE    =0x03;//坡度
	public   byte DATA_CACHECACHE =0x04;//缓存数据
}
