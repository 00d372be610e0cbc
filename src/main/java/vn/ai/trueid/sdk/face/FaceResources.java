/*
 * Holds integer resource IDs for the face-scan screens, grouped into nested classes by resource
 * type: attributes, booleans, colors, dimensions, drawables, view IDs, layouts, strings, styles
 * and styleables. Each group has a private constructor, so it works only as a namespace of static
 * fields. The fields are static but not final, so their values can be changed at run time and
 * every reader sees the current value.
 */
package vn.ai.trueid.sdk.face;

public final class FaceResources {
    private FaceResources() {}

    public static final class attr {
        /**
         * The same attribute ID is the only element of styleable.GifDrawableView below.
         */
        public static int gifSrc = 2130969186;

        private attr() {}
    }

    public static final class bool {
        /**
         * ID of a boolean resource; the boolean itself is read through the resources and is not
         * stored here.
         */
        public static int isTablet = 2131034119;

        private bool() {}
    }

    public static final class color {
        /**
         * Color IDs run consecutively in declaration order, from facesdk_black up to
         * facesdk_white_70.
         */
        public static int facesdk_black = 2131099810;
        public static int facesdk_black60 = 2131099811;
        public static int facesdk_gray = 2131099812;
        public static int facesdk_overlay_background = 2131099813;
        public static int facesdk_overlay_border = 2131099814;
        /**
         * The green and red border variants each have their own ID, adjacent to the base border
         * color.
         */
        public static int facesdk_overlay_border_green = 2131099815;
        public static int facesdk_overlay_border_red = 2131099816;
        public static int facesdk_primary = 2131099817;
        public static int facesdk_secondary = 2131099818;
        public static int facesdk_step_card_view_text = 2131099819;
        public static int facesdk_teal_200 = 2131099820;
        public static int facesdk_teal_700 = 2131099821;
        public static int facesdk_text_red = 2131099822;
        public static int facesdk_white = 2131099823;
        public static int facesdk_white_70 = 2131099824;

        private color() {}
    }

    public static final class dimen {
        /**
         * The first nine dimension IDs are consecutive, while liveness_camerax_overlay_top_margin
         * lies outside that run.
         */
        public static int facesdk_margin_normal = 2131165348;
        public static int facesdk_margin_small = 2131165349;
        public static int facesdk_margin_top_oval = 2131165350;
        public static int facesdk_overlay_border_stroke = 2131165351;
        public static int facesdk_overlay_sweep_angle = 2131165352;
        public static int facesdk_overlay_top_margin = 2131165353;
        public static int facesdk_text_size = 2131165354;
        public static int facesdk_text_size_button = 2131165355;
        public static int facesdk_text_size_title = 2131165356;
        public static int liveness_camerax_overlay_top_margin = 2131165392;

        private dimen() {}
    }

    public static final class drawable {
        /**
         * Drawable IDs form one consecutive run; the active and inactive pairs for arrow and
         * background sit next to each other.
         */
        public static int facesdk_arrow_active = 2131231015;
        public static int facesdk_arrow_inactive = 2131231016;
        public static int facesdk_back_button = 2131231017;
        public static int facesdk_bg_active = 2131231018;
        public static int facesdk_bg_inactive = 2131231019;
        public static int facesdk_ic_camera = 2131231020;
        public static int facesdk_ic_success = 2131231021;
        public static int facesdk_instruction_guide = 2131231022;
        public static int facesdk_rounded_button_active = 2131231023;

        private drawable() {}
    }

    public static final class ids {
        /**
         * View IDs; unlike most groups, the numbers jump between entries.
         */
        public static int bgLinearLayout = 2131361916;
        public static int btnAccept = 2131361936;
        public static int btnBack = 2131361940;
        public static int btnTryAgain = 2131361991;
        public static int clRoot = 2131362049;
        public static int fragmentContainer = 2131362254;
        public static int graphicOverlay = 2131362267;
        public static int imageInstruction = 2131362344;
        public static int imgSuccess = 2131362420;
        public static int layoutStatus = 2131362582;
        public static int layoutSuccess = 2131362583;
        public static int overlayView = 2131362864;
        public static int textInstruction = 2131363103;
        /**
         * textInstruction1 to textInstruction4 follow textInstruction with consecutive IDs.
         */
        public static int textInstruction1 = 2131363104;
        public static int textInstruction2 = 2131363105;
        public static int textInstruction3 = 2131363106;
        public static int textInstruction4 = 2131363107;
        public static int toolbarText = 2131363141;
        public static int tvFailedText = 2131363313;
        public static int tvStatusText = 2131363403;
        public static int tvSuccessText = 2131363408;
        public static int txtRequestAccess = 2131363512;
        public static int txtSub = 2131363513;
        public static int viewFinder = 2131363542;

        private ids() {}
    }

    public static final class layout {
        /**
         * Layout IDs for four screens, consecutive in declaration order.
         */
        public static int facesdk_camerax_activity = 2131558465;
        public static int facesdk_fragment_camerax = 2131558466;
        public static int facesdk_fragment_instruction = 2131558467;
        public static int facesdk_fragment_permission = 2131558468;

        private layout() {}
    }

    public static final class string {
        /**
         * The facesdk string IDs form one consecutive run from the accept button to
         * uploading_encrypt.
         */
        public static int facesdk_accept_button = 2131952058;
        public static int facesdk_access_camera = 2131952059;
        public static int facesdk_access_camera_description = 2131952060;
        public static int facesdk_access_camera_request = 2131952061;
        public static int facesdk_camera_permission_required = 2131952062;
        public static int facesdk_cancel = 2131952063;
        public static int facesdk_checking = 2131952064;
        public static int facesdk_expression_no_smiling = 2131952065;
        public static int facesdk_expression_too_tilted = 2131952066;
        public static int facesdk_eye_closed = 2131952067;
        public static int facesdk_face_not_found = 2131952068;
        public static int facesdk_frame_face_away = 2131952069;
        /**
         * Each _range variant has its own ID, directly after its base string.
         */
        public static int facesdk_frame_face_away_range = 2131952070;
        public static int facesdk_frame_face_closer = 2131952071;
        public static int facesdk_frame_face_closer_range = 2131952072;
        public static int facesdk_frame_face_inside = 2131952073;
        public static int facesdk_glare_extreme_lighting = 2131952074;
        public static int facesdk_holdon_processing = 2131952075;
        public static int facesdk_instruction = 2131952076;
        public static int facesdk_instruction_guide_note = 2131952077;
        public static int facesdk_instruction_guide_note1 = 2131952078;
        public static int facesdk_instruction_guide_note2 = 2131952079;
        public static int facesdk_instruction_guide_note3 = 2131952080;
        public static int facesdk_instruction_guide_note4 = 2131952081;
        public static int facesdk_instruction_top_title = 2131952082;
        public static int facesdk_message_agree = 2131952083;
        public static int facesdk_open_settings = 2131952084;
        public static int facesdk_proceed_button = 2131952085;
        public static int facesdk_processing = 2131952086;
        public static int facesdk_scan_fail = 2131952087;
        public static int facesdk_scan_fail_blurry = 2131952088;
        public static int facesdk_scan_fail_blurry_range = 2131952089;
        public static int facesdk_scan_fail_title = 2131952090;
        public static int facesdk_scan_identity = 2131952091;
        public static int facesdk_scan_status_default = 2131952092;
        public static int facesdk_scan_status_default_range = 2131952093;
        public static int facesdk_scan_success = 2131952094;
        public static int facesdk_try_again = 2131952095;
        public static int facesdk_uploading_encrypt = 2131952096;
        /**
         * The three liveness strings form a second run that continues in AuthenResources.string,
         * whose first enroll error ID is one more than liveness_camerax_text_scan_failed_sub.
         */
        public static int liveness_camerax_text_live_failed = 2131952345;
        public static int liveness_camerax_text_scan_failed = 2131952346;
        public static int liveness_camerax_text_scan_failed_sub = 2131952347;

        private string() {}
    }

    public static final class style {
        /**
         * Two style IDs, adjacent in value.
         */
        public static int LivenessCameraXNoActionBar = 2132017484;
        public static int LivenessCameraXTextMessage = 2132017485;

        private style() {}
    }

    public static final class styleable {
        /**
         * Styleable array listing the attributes a GifDrawableView reads; its single element
         * equals attr.gifSrc.
         */
        public static int[] GifDrawableView = {2130969186};
        /**
         * Index into GifDrawableView, so element 0 of that array is the gifSrc attribute.
         */
        public static int GifDrawableView_gifSrc = 0;

        private styleable() {}
    }
}
