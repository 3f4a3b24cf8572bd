package com.jaltania.bluetooth.zhjbluetoothsdk;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f0800dd;
        public static final int ic_launcher_foreground = 0x7f0800de;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0002;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f13002c;
        public static final int disConnected = 0x7f130071;
        public static final int server_sync_data = 0x7f13012a;
    }

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f060030;
        public static final int colorPrimary = 0x7f060034;
        public static final int colorPrimaryDark = 0x7f060035;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f160000;
    }
}
