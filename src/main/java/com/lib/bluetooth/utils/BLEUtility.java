/*
 * Holds process-wide mutable static state for the Bluetooth layer. It stores device identity and
 * limits, running and error flags, the selected run mode, and fixed key strings. Any class can
 * read or overwrite these fields, and BlueToothSendData writes RUN_WAY, RUN_PARAM and
 * isManuaTreadmilll whenever it starts a run.
 */
package com.lib.bluetooth.utils;

public class BLEUtility {
	/**
	 * These constants are fixed string keys whose value is the same as their name.
	 */
	public static final String SYS_INFO="SYS_INFO";
	public static final String RUN_VIEW="RUN_VIEW";
	public static final String SERVICE_ERROR="SERVICE_ERROR";
	public static final String ACTION_STATUS_ERROR="ACTION_STATUS_ERROR";
	public static final String ACTION_CONNECT_LOST="ACTION_CONNECT_LOST";
	public static final String ACTION_STATUS_STUDY="ACTION_STATUS_STUDY";
	public static final String ACTION_STATUS_SAFETY="ACTION_STATUS_SAFETY";
	public static final String ACTION_STATUS_OK="ACTION_STATUS_OK";
	public static final String ACTION_START="ACTION_START";
	public static final String ACTION_NAME="ACTION_NAME";
	public static final String ACTION_RUN="ACTION_RUN";
	public static final String ACTION_ABNORMAL="ACTION_ABNORMAL";//异常操作
	/** 是否支持该蓝牙 */
    public static boolean isSupportedBLE=false;
	/**
	 * These status flags start false, and nothing in this class ever changes them.
	 */
	public static boolean IS_STATUS_ERRO=false;
	public static boolean IS_STATUS_SAFETY=false;
	public static boolean IS_STATUS_STUDY=false;
	public static boolean IS_RUNNING=false;
	public static boolean IS_PAUSE=false;
	public static boolean ISCONNECTED=false;
	/**
	 * Each run-starting method in BlueToothSendData sets this to true except runParam, which
	 * leaves it unchanged.
	 */
	public static boolean isManuaTreadmilll=false;//是否是手动跑步机
	public static String  BLUE_ADDRESS="";  //蓝牙地址
	public static String  DEVICE_ID="";     //设备硬件ID
	public static String  DEVICE_ID_NAME="";//设备ID后6位
	public static String  SERIAL="";        //标牌序列号
	public static String  MODEL="";         //机型
	public static String  FACTORY_DATE="";  //生产日期
	public static int     START_STOP=0;     //运行状态:0:停止,1:开始
	public static int     UNIT=0;           //公英制:0:公制,1:英制
	/**
	 * The speed limits both default to 8, while the incline and resistance limits default to 0.
	 */
	public static int     MAX_SPEED=8;      //最大速度
	public static int     MIN_SPPED=8;      //最小速度
	public static int     MAX_INCLINE=0;    //最大坡度
	public static int     MIN_INCLINE=0;    //最小坡度
	public static int     MAX_ZULI=0;       //最大阻力
	public static int     MIN_ZULI=0;       //最小阻力
	
	/**数据初始化(时间/距离/燃烧热量/心率)*/
	public static int     INDOORRUN_PARAM_DATA=0;
	/**数据初始化(距离)*/
	public static int     INDOORRUN_DISTANCE_DATA=200;
	/**数据初始化(时间)*/
	public static int     INDOORRUN_TIME_DATA=300;
	/**数据初始化(燃烧热量)*/
	public static int     INDOORRUN_CALORIE_DATA=10;
	/**参数训练参数项*/
	public static int     INDOORRUN_PARAM_NUM=10;
	/**手动运行前置条件:运行参数*/
	public static int     INDOORRUN_MODE=0;
	
	public static boolean ISCLOSE=false;
	
	
	/**运行方式,取值为State中的SYS_MODE_*值*/
	public static byte    RUN_WAY=0;
	public static boolean RUNVIEW=false;
	/**
	 * Set by BlueToothSendData.runParam to the program length in seconds, for example 1800 for 30
	 * minutes.
	 */
	public static int     RUN_PARAM=0;
	
	/**
	 * These are app-side mode numbers, separate from the protocol's SYS_MODE_* bytes. For example,
	 * RUNMODE_DISTANTS is 1 while SYS_MODE_DISTANCE is 0x02, so the two sets cannot be swapped for
	 * each other.
	 */
	public static final int RUNMODE_DISTANTS=1;
	public static final int RUNMODE_FREE=0;
	public static final int RUNMODE_TIME=2;
	public static final int RUNMODE_CALORIE=3;
	public static final int RUNMODE_PARAM=4;
	public static final int RUNMODE_MAP=5;
	public static final int RUNMODE_WATT=6;
	public static final int RUNMODE_HEART_RATE=7;
	/**街景(手动模式)*/
	public static final int RUNMODE_STREET_VIEW=8;//街景(手动模式)
	
	/**data:总数据*/
	public static String Total="0";
	
	public static String TreadmillImage = "http://treadmill-images.example/interface/device.php?method=loadimage&image=";
	
	/**
	 * Display text used where a feature is unsupported.
	 */
	public static String NO_SUPPORT="不支持";//不支持

}
