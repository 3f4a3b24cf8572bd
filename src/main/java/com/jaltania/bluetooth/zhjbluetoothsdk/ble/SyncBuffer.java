package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

/**
 * Joins the 20-byte notifications of one reply frame; the frame is LE16(bytes 1..2) + 4 bytes long.
 */
public class SyncBuffer {
    private byte[] frame;
    private int filled;

    /** Starts a new frame with its first piece; true when that piece already completes it. */
    public boolean start(byte[] first) {
        // A length field of 0x0010 gives a 20-byte frame, which one notification fills.
        frame = new byte[ByteDataConvertUtil.littleEndianToInt(new byte[]{first[1], first[2]}) + 4];
        filled = 0;
        return add(first);
    }

    /** Appends a piece; true once the frame is whole. */
    public boolean add(byte[] piece) {
        // Before any start, pieces are ignored and add returns false.
        if (frame == null) return false;
        // Bytes past the end of the frame are dropped. Once the frame is full, every further add
        // returns true.
        int n = Math.min(piece.length, frame.length - filled);
        System.arraycopy(piece, 0, frame, filled, n);
        filled += n;
        return filled == frame.length;
    }

    public byte[] frame() {
        return frame;
    }
}
