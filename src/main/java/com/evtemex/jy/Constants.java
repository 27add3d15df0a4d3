/*
 * Groups app-wide string constants into nested holder classes: verification state codes, a bundled
 * offline page path, a publish channel name, web page URLs and search type keys. The URL constants
 * are built by concatenating paths onto Env.WEB_SITE when URLS is first loaded.
 */
package com.evtemex.jy;

public class Constants {

    public static final String OS = "Android";

    /**
     * Verification states are string codes "0" to "3", so compare them with equals rather than as
     * numbers.
     */
    public static final class UserVerified {
        /** 未认证 */
        public static final String UN_VERIFICATION = "0";

        /** 认证 */
        public static final String VERIFICATION = "1";

        /** 认证成功 */
        public static final String VERIFIED_SUCCESS = "2";

        /** 认证失败 */
        public static final String VERIFIED_FAILED = "3";
    }

    public static final class WebViewConfig {

        public static final String network_warning = "file:///android_asset/doc/default/network_warning.htm";
    }

    public static final class PublishChannels {
        public static final String QH360 = "qh360";
    }

    public static final class URLS {
        public static final String APP_SHARE_DOWNLOAD_URL = Env.WEB_SITE + "jyapp/dl/";//下载链接

        // 使用协议
        public static final String USE_AGREEMENT_URL = Env.WEB_SITE + "/jyapp/use-agreement/index.htm";
        // 隐私协议
        public static final String PRIVACY_AGREEMENT_URL = Env.WEB_SITE + "jyapp/privacy-agreement/index.htm";
    }

    public static final class SearchTypes {
        public static final String ARTICLE = "article";
        public static final String USER = "user";
    }

}
