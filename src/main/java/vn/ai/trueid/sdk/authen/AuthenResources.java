/*
 * Holds integer resource IDs for authentication strings and a dialog style, grouped in nested
 * classes by resource type. Private constructors keep the holder and its groups from being
 * instantiated; the fields are static but not final, so they can be reassigned at run time.
 */
package vn.ai.trueid.sdk.authen;

public final class AuthenResources {
    private AuthenResources() {}

    public static final class string {
        private string() {}

        /**
         * The five enroll error IDs are consecutive, so their suffixes 1 to 5 follow ID order.
         */
        public static int liveness_camerax_text_scan_failed_sub_enroll_err_1 = 2131952348;

        public static int liveness_camerax_text_scan_failed_sub_enroll_err_2 = 2131952349;

        public static int liveness_camerax_text_scan_failed_sub_enroll_err_3 = 2131952350;

        public static int liveness_camerax_text_scan_failed_sub_enroll_err_4 = 2131952351;

        public static int liveness_camerax_text_scan_failed_sub_enroll_err_5 = 2131952352;

        public static int true_input_image_is_invalid = 2131952853;

        public static int true_mess_error_connection = 2131952867;

        public static int true_mess_error_default = 2131952868;

        public static int true_need_configure = 2131952869;

        public static int true_token_expired = 2131952909;
    }

    public static final class style {
        private style() {}

        public static int AlertDialog = 2132017152;
    }
}
