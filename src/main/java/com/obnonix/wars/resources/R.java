package com.obnonix.wars.resources;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }
        public final static int lv_dislike_custom = 2131165264;
        public final static int express_container = 2131165240;
    }

    public static final class layout {
        private layout() {
        }

        public final static int activity_native_express_banner=2131296284;

        public final static int dlg_dislike_custom = 2131296286;
    }

    public static final class string {
        private string() {
        }

        public final static int umeng_app_key = 2131427479;
        public final static int umeng_message_secret = 2131427480;
    }

    public static final class xml {
        private xml() {
        }

        public final static int cloud_config_parms = 2131623936;

        public final static int file_paths = 2131623937;

        public final static int net_config = 2131623938;

        public final static int network_config = 2131623939;
    }

}
