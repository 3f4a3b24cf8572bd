/*
 * Eighteen public boolean fields, all false until set, with no methods, so any meaning comes from
 * whoever fills and reads them.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class AppNotice {
    public boolean twitter;
    public boolean facebook;
    public boolean sms;
    public boolean incoming;
    public boolean whatsApp;
    public boolean line;
    public boolean skype;
    public boolean qq;
    public boolean wechat;
    public boolean instagram;
    public boolean linked;
    public boolean messager;
    public boolean vk;
    public boolean viber;
    public boolean dingtalk;
    public boolean telegram;
    public boolean sina;
    public boolean kakaotalk;
}
