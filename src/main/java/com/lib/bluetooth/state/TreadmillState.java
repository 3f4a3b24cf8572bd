package com.lib.bluetooth.state;

/**
 * Treadmill variant; every assignment restates the base default, so its codes equal State's.
 */
public class TreadmillState extends State
{
	public TreadmillState()
	{
		// The int literals compile because each fits in a byte, which Java narrows for
		// compile-time constants.
		SYS_INFO = 0x50;
		SYS_STATUS = 0x51;
		SYS_DATA = 0x52;
		SYS_CONTROL = 0x53;
		SYS_KEY = 0x54;
		INFO_MODEL = 0x00;
		INFO_DATE = 0x01;
		INFO_SPEED = 0x02;
		INFO_INCLINE = 0x03;
		INFO_TOTAL = 0x04;
		STATUS_NORMAL = 0x00;
		STATUS_END = 0x01;
		STATUS_START = 0x02;// 开始
		STATUS_RUNNING = 0x03;// 运动中
		STATUS_STOP = 0x04;// 停止
		STATUS_ERROR = 0x05;// 故障
		STATUS_SAFETY = 0x06;// 安全模式
		STATUS_STUDY = 0x07;// 系统自检
		CONTROL_USER = 0x00;// 用户标识
		CONTROL_START = 0x01;// 开始
		CONTROL_RUN = 0x02;// 运动中
		CONTROL_STOP = 0x03;// 停止
		CONTROL_SPEED = 0x04;// 速度
		CONTROL_INCLINE = 0x05;// 坡度
		SYS_MODE_NORMAL = 0x00;// 自由模式
		SYS_MODE_TIMER = 0x01;// 计时模式
		SYS_MODE_DISTANCE = 0x02;// 距离模式
		SYS_MODE_CALORIE = 0x03;// 热量模式
		SYS_MODE_STEPS = 0x04;// 步数模式
		SYS_MODE_PROGRAMS = 0x05;// 程序模式
		SYS_MODE_MATCH = 0x06;// 追逐模式
		DATA_SPORT = 0x00;// 运动数据
		DATA_INFO = 0x01;// 运动信息
		DATA_SPEED = 0x02;// 速度
		DATA_INCLINE = 0x03;// 坡度
		DATA_CACHECACHE = 0x04;// 缓存数据

	}
}
