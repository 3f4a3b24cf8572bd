/*
 * Turns the three bytes of a notification-settings frame into AppNotice flags, one per app. Each
 * byte is split into a bit array, and each flag reads one fixed position, so renumbering an app
 * means changing its index here.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AppNotice;

public class NoticeDataHandler {


    /**
     * Reads bytes 3..5, so the frame needs at least six bytes. Each flag is true only when its bit
     * equals 1.
     */
    public AppNotice parseNotice(byte[] data) {

        //获取消息推送状态
        AppNotice notice =new AppNotice();
        // Byte 3 holds the first group of apps, byte 4 the second and byte 5 the third.
        byte typeByte1 = data[3];
        byte typeByte2 = data[4];
        byte typeByte3 = data[5];
        // Each byte is first made unsigned, so values at or above 0x80 are not sign-extended
        // before byteToBits splits them. Positions follow byteToBits' own indexing.
        byte[] bits = ByteDataConvertUtil.byteToBits(ByteDataConvertUtil.byteToUnsignedInt(typeByte1));
        byte[] bits2 = ByteDataConvertUtil.byteToBits(ByteDataConvertUtil.byteToUnsignedInt(typeByte2));
        byte[] bits3 =ByteDataConvertUtil.byteToBits(ByteDataConvertUtil.byteToUnsignedInt(typeByte3));
        //twitter
        if (bits[0] == 0x01)
            notice.twitter=true;
        else
            notice.twitter=false;
        //facebook
        if (bits[1] == 0x01)
            notice.facebook=true;
        else
            notice.facebook=false;
        //short message
        if (bits[3] == 0x01)
            notice.sms=true;
        else
            notice.sms=false;
        //incoming call
        if (bits[4] == 0x01)
            notice.incoming=true;
        else
            notice.incoming=false;
        //WhatsApp
        if (bits[5] == 0x01)
            notice.whatsApp=true;
        else
            notice.whatsApp=false;
        //Line
        if (bits[6] == 0x01)
            notice.line=true;
        else
            notice.line=false;
        //skype
        if (bits[7] == 0x01)
            notice.skype=true;
        else
            notice.skype=false;
        //qq
        if (bits2[0] == 0x01)
            notice.qq=true;
        else
            notice.qq=false;
        //wechat
        if (bits2[1] == 0x01)
            notice.wechat=true;
        else
            notice.wechat=false;
        //instagram
        if (bits2[2] == 0x01)
            notice.instagram=true;
        else
            notice.instagram=false;
        //linkedin
        if (bits2[3] == 0x01)
            notice.linked=true;
        else
            notice.linked=false;
        //messager
        if (bits2[4] == 0x01)
            notice.messager=true;
        else
            notice.messager=false;
        //vk
        if (bits2[5] == 0x01)
            notice.vk=true;
        else
            notice.vk=false;
        //viber
        if (bits2[6] == 0x01)
            notice.viber=true;
        else
            notice.viber=false;
        //dingtal
        if (bits2[7] == 0x01)
            notice.dingtalk=true;
        else
            notice.dingtalk=false;
        //telegram
        if (bits3[0] == 0x01)
            notice.telegram=true;
        else
            notice.telegram=false;
        //sina weibo
        if (bits3[1] == 0x01)
            notice.sina=true;
        else
            notice.sina=false;
        //kakaotalk
        if (bits3[2] == 0x01)
            notice.kakaotalk=true;
        else
            notice.kakaotalk=false;

        // Every flag handled above is set explicitly on each call, to true or false, so none keeps
        // its initial value.
        return notice;
    }
}
