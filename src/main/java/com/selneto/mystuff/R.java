package com.selneto.mystuff;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cursor_drawable=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int mystuff_cursor=0x7f020002;
    }
    public static final class style {
        public static final int MyTheme=0x7f030000;
    }
}
