package com.prisanor.wayfarer;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int wayfarer_symbol = 2130771968;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2130837504;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppTheme = 2130903040;

        private style() {
        }
    }
}
