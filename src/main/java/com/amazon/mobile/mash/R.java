package com.amazon.mobile.mash;

public final class R {
    public static final class string {
        public static final int mash_download_file = 2131493099;
        public static final int mash_download_file_error = 2131493101;
        public static final int mash_download_file_error_try_again = 2131493100;
        public static final int mash_need_install_pdf = 2131493102;
        public static final int open_in_browser = 2131493098;
        public static final int sharing_title = 2131493097;
    }

    public static final class layout {
        public static final int embedded_browser_container = 2130903092;
        public static final int mash_activity_list_item = 2130903117;
    }

    public static final class id {
        public static final int back_button = 2131230987;
        public static final int done_button = 2131230992;
        public static final int embedded_browser_spinner = 2131230991;
        public static final int embedded_browser_toolbar = 2131230986;
        public static final int embedded_browser_toolbar_header = 2131230993;
        public static final int forward_button = 2131230988;
        public static final int icon = 2131231119;
        public static final int open_in_external_button = 2131230989;
        public static final int refresh_button = 2131230990;
        public static final int root = 2131230985;
        public static final int text = 2131231120;
        public static final int webview_container = 2131230994;
    }
}
