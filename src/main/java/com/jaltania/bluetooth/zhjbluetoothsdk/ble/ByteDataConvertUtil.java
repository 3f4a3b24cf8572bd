/*
 * Static helpers that convert between ints, byte arrays, hex strings and bit arrays, in both
 * big-endian (highest byte first) and little-endian order. Each method stands alone: none of them
 * reads any shared state.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

/**
 * 通用的字节工具类
 *
 */

public class ByteDataConvertUtil {
    // 默认 UTF-8
    private static String charsetName = "UTF-8";

    /**
     * 将低字节在前的byte数组转成int，[0] 为最低字节
     * @param buf
     * @return
     */
    public static int littleEndianToInt(byte[] buf) {
        // Builds a hex string from the last byte to the first, then parses it in base 16. For
        // example, {0x34, 0x12} gives 1234 in hex, which is 4660. An empty array, or a result
        // above Integer.MAX_VALUE (such as four bytes ending in 0x80), makes Integer.valueOf throw
        // NumberFormatException.
        StringBuilder builder = new StringBuilder();
        for (int i = buf.length - 1; i >= 0; i--) {
            String hexB = Integer.toHexString(buf[i] & 0xff);
            if (hexB.length() < 2) {
                builder.append(0);
            }
            builder.append(hexB);
        }
        return Integer.valueOf(builder.toString(), 16);
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 需要转换的byte数组
     * @return 转换后的Hex字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        int digital;
        // Null or empty input returns null, not an empty string. Otherwise each byte becomes two
        // lowercase digits, so {0x0A, 0xFF} becomes 0aff.
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                digital = bytes[i] & 0xff;
                String hexstr = Integer.toHexString(digital);
                if (hexstr.length() < 2)
                    hex.append(0);
                hex.append(hexstr);
            }
            return hex.toString();
        } else {
            return null;
        }
    }

    /**
     * 将int转成bytes数组
     *
     * @param value
     * @param len   bytes数组的长度
     * @return byte[]
     */
    public static byte[] intToBytes(int value, int len) {
        byte[] b = new byte[len];
        for (int i = len - 1, j = 0; i >= 0; i--, j++) {//由高位到低位
            // Byte j takes the bits at shift (len-1-j)*8, so only the low len bytes are kept. For
            // example, intToBytes(0x1234, 3) gives {0x00, 0x12, 0x34}.
            b[j] = (byte) (value >> i * 8);
        }
        return b;
    }

    /**
     * 将int转成低字节位在前,高字节在后的bytes数组
     *
     * @param value
     * @param len   bytes数组的长度
     * @return byte[]
     */
    public static byte[] intToLittleEndianBytes(int value, int len) {
        // Reverses the big-endian result, so (0x1234, 3) gives {0x34, 0x12, 0x00}.
        byte[] bytes = intToBytes(value, len);
        byte[] littleEndians = new byte[bytes.length];
        for (int i = 0; i < littleEndians.length; i ++) {
            littleEndians[i] = bytes[bytes.length - 1 - i];
        }
        return littleEndians;
    }

    /**
     * 从buf的offset处读取len个字节（高位在前），并转成int类型
     *
     * @param buf    读取的byte数组
     * @param offset
     * @param len
     * @return
     */
    public static int bytesToInt(byte[] buf, int offset, int len) {
        int value = 0;
        // Reads len bytes from offset, highest byte first. For example, {0x01, 0x02} with offset 0
        // and len 2 gives 258. With more than four bytes, the earliest bytes are shifted out of
        // the int.
        for (int i = len - 1; i >= 0; i--, offset++) {//由高位到低位
            value <<= 8;//左移8位
            value = ((buf[offset] & 0xff) | value);//十六进制0xff对应二进制的八个1
        }
        return value;
    }

    /**
     * 字节数组转16进制字符串，每个字节之间用空格隔开
     *
     * @param bytes 需要转换的byte数组
     * @return 转换后的Hex字符串
     */
    public static String bytesToHexSpaced(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        int digital;
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                digital = bytes[i] & 0xff;
                String hexstr = Integer.toHexString(digital);
                if (hexstr.length() < 2)
                    hex.append(0);
                // Every byte, including the last, is followed by a space.
                hex.append(hexstr).append(" ");
            }
            return hex.toString();
        } else {
            return null;
        }
    }

    /**
     * 将int的低8位拆成8个位，低位在前，以数组的形式返回
     *
     * @param data
     * @return
     */
    public static byte[] byteToBits(int data) {
        byte b = (byte) data;
        byte[] array = new byte[8];
        // array[0] is bit 0. Masking with 1 keeps each of the eight bits correct even though >> on
        // a negative byte shifts in ones. For example, 5 gives {1,0,1,0,0,0,0,0}.
        for (int i = 0; i <= 7; i++) {
            array[i] = (byte) (b & 1);
            b = (byte) (b >> 1);
        }
        return array;
    }

    /**
     * 二进制的原码数组转为十进制数，
     * 其实就是十进制转二进制的逆过程
     *
     * @param data
     * @return
     */
    public static int bitsToInt(byte[] data) {
        int value = 0;
        int loop = data.length - 1;
        for (int i = loop; i >= 0; i--) {
            // The last element is bit 0 and the first is the highest bit, which is the reverse of
            // byteToBits. For example, {1, 0, 1} gives 4 + 0 + 1 = 5.
            value += data[i] << (loop - i);
        }
        return value;
    }


    /**
     * int转成一个Byte
     *
     * @param n
     * @return
     */
    public static byte intToByte(int n) {
        // Keeps only the low 8 bits, so 300 gives 44.
        return (byte) (n & 0xff);
    }

    /**
     * byte转成int
     *
     * @param b
     * @return
     */
    public static int byteToUnsignedInt(byte b) {
        int i = b;
        // Adds 256 to negative bytes, so -1 becomes 255.
        if (i < 0)
            i = i + 256;
        return i;
    }

}
