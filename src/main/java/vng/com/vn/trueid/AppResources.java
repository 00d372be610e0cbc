/*
 * Maps the library's resource names to the integer identifiers that Android resource lookups take,
 * one nested class per resource kind: attributes, booleans, colours, dimensions, drawables, view
 * ids, layouts, menus, strings, styles and styleables. The nested classes hold no state except
 * static fields, and none can be created because every constructor is private. The one place where
 * groups depend on each other is styleable, whose integer arrays reuse the attr values, with index
 * fields giving each attribute's position inside a given array. All fields are plain non-final
 * statics, so they are not compile-time constants and cannot serve as switch case labels.
 */
package vng.com.vn.trueid;

/**
 * Only a namespace for the nested kind classes: it has no fields of its own, and a caller reaches
 * a value through two levels, as in AppResources.color.colorRed.
 */
public final class AppResources {
    /**
     * Private and empty, so the holder can never be instantiated; every field below is static and
     * reached through the class name.
     */
    private AppResources() {
    }

    /**
     * Attribute declarations.
     *
     * <p>Contains the following attribute(s):
     * <li>attr/centerX</li>
     * <li>attr/centerY</li>
     * <li>attr/checked</li>
     * <li>attr/corner</li>
     * <li>attr/cornerColor</li>
     * <li>attr/dashColor</li>
     * <li>attr/description</li>
     * <li>attr/detectingColor</li>
     * <li>attr/foundColor</li>
     * <li>attr/frameHeight</li>
     * <li>attr/frameRadius</li>
     * <li>attr/frameWidth</li>
     * <li>attr/gifSrc</li>
     * <li>attr/icon</li>
     * <li>attr/maskColor</li>
     * <li>attr/maskType</li>
     * <li>attr/radius</li>
     * <li>attr/rectFrame</li>
     * <li>attr/status</li>
     * <li>attr/strokeWidth</li>
     * <li>attr/title</li>
     * <li>attr/transOff</li>
     * <li>attr/value</li>
     */
    public static final class attr {
        /**
         * Private so the group stays a pure namespace of static attribute identifiers.
         */
        private attr() {
        }

        /**
         * The same value sits at index 0 of four styleable arrays (CameraCaptureView,
         * CameraMaskView, CardMaskView, FaceDetectionView); changing it here without changing
         * those arrays would make lookups through the matching index fields miss it.
         */
        public static int centerX = 2130968769;
        /**
         * Paired with centerX at index 1 in the same four styleable arrays, so the two always sit
         * next to each other at the start of each array.
         */
        public static int centerY = 2130968770;
        /**
         * Appears in only one styleable array, FaceDetectRadioView, where it is index 0 because
         * its value is the smallest in that array.
         */
        public static int checked = 2130968777;
        /**
         * Not the same attribute as cornerColor one field down; of the styleable arrays, only
         * FaceDetectionView holds it, at index 2, just before cornerColor at index 3.
         */
        public static int corner = 2130968940;
        /**
         * Used by CameraCaptureView and CardMaskView at index 2 and by FaceDetectionView at index
         * 3, because corner takes index 2 there; the position depends on which array is read.
         */
        public static int cornerColor = 2130968941;
        /**
         * Present in all four frame-style arrays, but at index 3 in CameraCaptureView and
         * CardMaskView, index 2 in CameraMaskView and index 4 in FaceDetectionView.
         */
        public static int dashColor = 2130968975;
        /**
         * Held only by FaceDetectRadioView, at index 1, between checked and icon.
         */
        public static int description = 2130968993;
        /**
         * Held only by CameraMaskView, at index 3; no other styleable array holds it.
         */
        public static int detectingColor = 2130968995;
        /**
         * Held only by FaceDetectionView, at index 5; the other frame views have no entry for it.
         */
        public static int foundColor = 2130969166;
        /**
         * Index 4 in CameraCaptureView, CameraMaskView and CardMaskView, but index 6 in
         * FaceDetectionView, where corner and foundColor come earlier in value order.
         */
        public static int frameHeight = 2130969174;
        /**
         * Distinct from radius further down; CameraMaskView holds this one at index 5, while
         * CardMaskView holds radius instead, so the two are not interchangeable.
         */
        public static int frameRadius = 2130969176;
        /**
         * Index 5 in CameraCaptureView and CardMaskView, index 6 in CameraMaskView and index 7 in
         * FaceDetectionView.
         */
        public static int frameWidth = 2130969181;
        /**
         * The sole entry of the GifDrawableView array, so GifDrawableView_gifSrc is 0 and that
         * array has length 1.
         */
        public static int gifSrc = 2130969186;
        /**
         * Shared by two arrays at different positions: index 2 in FaceDetectRadioView and index 0
         * in ScanStatusView, so the index field must match the array it is used with.
         */
        public static int icon = 2130969238;
        /**
         * Same name as color.maskColor but a different value (2130969445 here, 2131100313 there);
         * an attribute id and a colour id are not interchangeable. In the styleables it is index
         * 6, 7, 6 and 8 in CameraCaptureView, CameraMaskView, CardMaskView and FaceDetectionView.
         */
        public static int maskColor = 2130969445;
        /**
         * Held only by CameraMaskView at index 8, right after maskColor, since its value is one
         * above maskColor's.
         */
        public static int maskType = 2130969446;
        /**
         * Held only by CardMaskView at index 7; tracing CardMaskView_radius = 7 gives
         * CardMaskView[7] = 2130969666, which equals this field.
         */
        public static int radius = 2130969666;
        /**
         * Held only by CameraCaptureView at index 7, the slot CardMaskView gives to radius
         * instead.
         */
        public static int rectFrame = 2130969682;
        /**
         * Held only by ScanStatusView, at index 1 between icon and title.
         */
        public static int status = 2130969802;
        /**
         * Index 8 in CameraCaptureView and CardMaskView, index 9 in CameraMaskView and
         * FaceDetectionView, always one slot before transOff.
         */
        public static int strokeWidth = 2130969808;
        /**
         * Shared by FaceDetectRadioView (index 3) and ScanStatusView (index 2); reading a
         * ScanStatusView array with FaceDetectRadioView_title would land past its last element,
         * since that array has only three entries.
         */
        public static int title = 2130969966;
        /**
         * The last entry of all four frame-style arrays: index 9 in CameraCaptureView and
         * CardMaskView, index 10 in CameraMaskView and FaceDetectionView.
         */
        public static int transOff = 2130970008;
        /**
         * The largest attribute value in the group and the last entry of FaceDetectRadioView, at
         * index 4.
         */
        public static int value = 2130970042;
    }

    /**
     * boolean declarations.
     *
     * <p>Contains the following boolean(s):
     * <li>bool/isTablet</li>
     */
    public static final class bool {
        /**
         * Private so the boolean group is never instantiated.
         */
        private bool() {
        }

        /**
         * Holds only the identifier, not the flag itself; the true or false value must be fetched
         * through Resources.getBoolean at run time, where Android may resolve it differently per
         * device configuration.
         */
        public static int isTablet = 2131034119;
    }

    /**
     * Color declarations.
     *
     * <p>Contains the following color(s):
     * <li>color/background_color</li>
     * <li>color/black80</li>
     * <li>color/cardBgColor</li>
     * <li>color/colorAccent</li>
     * <li>color/colorBlackDark</li>
     * <li>color/colorBlueDark</li>
     * <li>color/colorBlueLight</li>
     * <li>color/colorDarkLight</li>
     * <li>color/colorGray</li>
     * <li>color/colorOff</li>
     * <li>color/colorPrimary</li>
     * <li>color/colorPrimaryDark</li>
     * <li>color/colorRed</li>
     * <li>color/colorVNC</li>
     * <li>color/colorWhite</li>
     * <li>color/maskColor</li>
     * <li>color/primaryColor</li>
     * <li>color/titleColor</li>
     * <li>color/true_background_color</li>
     * <li>color/true_border_input_color</li>
     * <li>color/true_button_text</li>
     * <li>color/true_close_color</li>
     * <li>color/true_detect</li>
     * <li>color/true_error_color</li>
     * <li>color/true_id_detect_fail</li>
     * <li>color/true_id_detect_success</li>
     * <li>color/true_primary</li>
     * <li>color/true_primary_color</li>
     * <li>color/true_progress_color</li>
     * <li>color/true_step_bar_background_color</li>
     * <li>color/true_step_bar_color</li>
     * <li>color/true_text_button_color</li>
     * <li>color/true_text_color</li>
     * <li>color/true_text_title_color</li>
     */
    public static final class color {
        /**
         * Private so the colour group is never instantiated.
         */
        private color() {
        }

        /**
         * An identifier, not an ARGB value; to get the colour it must be resolved through
         * Resources or ContextCompat.getColor, and it differs from true_background_color further
         * down.
         */
        public static int background_color = 2131099677;
        public static int black80 = 2131099684;
        public static int cardBgColor = 2131099714;
        /**
         * colorAccent through colorWhite hold consecutive values here, but no code may derive one
         * from another by adding an offset; each must be read from its own field.
         */
        public static int colorAccent = 2131099719;
        public static int colorBlackDark = 2131099720;
        public static int colorBlueDark = 2131099721;
        public static int colorBlueLight = 2131099722;
        public static int colorDarkLight = 2131099723;
        public static int colorGray = 2131099724;
        public static int colorOff = 2131099725;
        /**
         * Distinct from primaryColor, true_primary and true_primary_color below; all four are
         * separate identifiers even though their names look alike.
         */
        public static int colorPrimary = 2131099726;
        public static int colorPrimaryDark = 2131099727;
        /**
         * A colour identifier; to get a paintable colour it must go through a resource lookup,
         * unlike an int literal such as 0xFFFF0000.
         */
        public static int colorRed = 2131099728;
        public static int colorVNC = 2131099729;
        public static int colorWhite = 2131099730;
        /**
         * Shares its name with attr.maskColor but holds a different value; the attr one names a
         * layout attribute, this one names a colour resource.
         */
        public static int maskColor = 2131100313;
        /**
         * Separate from colorPrimary; swapping the two silently loads a different colour without
         * any compile error, since both are plain ints.
         */
        public static int primaryColor = 2131100553;
        public static int titleColor = 2131100604;
        /**
         * The true_ colours run consecutively from here to true_text_title_color, one per field,
         * but each lookup must still go through its own name.
         */
        public static int true_background_color = 2131100609;
        public static int true_border_input_color = 2131100610;
        public static int true_button_text = 2131100611;
        public static int true_close_color = 2131100612;
        public static int true_detect = 2131100613;
        public static int true_error_color = 2131100614;
        /**
         * Kept apart from true_id_detect_success on the next line; the two hold different
         * identifiers and so can resolve to different colours.
         */
        public static int true_id_detect_fail = 2131100615;
        public static int true_id_detect_success = 2131100616;
        public static int true_primary = 2131100617;
        public static int true_primary_color = 2131100618;
        public static int true_progress_color = 2131100619;
        /**
         * Distinct from true_step_bar_color on the next line; one field is not derived from the
         * other.
         */
        public static int true_step_bar_background_color = 2131100620;
        public static int true_step_bar_color = 2131100621;
        public static int true_text_button_color = 2131100622;
        public static int true_text_color = 2131100623;
        /**
         * Last colour identifier in the group and the largest value among the colours.
         */
        public static int true_text_title_color = 2131100624;
    }

    /**
     * Dimension declarations.
     *
     * <p>Contains the following dimension(s):
     * <li>dimen/true_button_margin_bottom</li>
     * <li>dimen/true_button_size</li>
     * <li>dimen/true_height_progress_bar</li>
     * <li>dimen/true_message</li>
     * <li>dimen/true_ocr_edit</li>
     * <li>dimen/true_ocr_title</li>
     * <li>dimen/true_top</li>
     * <li>dimen/true_top_big</li>
     */
    public static final class dimen {
        /**
         * Private so the dimension group is never instantiated.
         */
        private dimen() {
        }

        /**
         * A dimension identifier, not a size in pixels; the size must come from
         * Resources.getDimension or getDimensionPixelSize, and using the raw int as a size would
         * give a meaningless huge value.
         */
        public static int true_button_margin_bottom = 2131166069;
        public static int true_button_size = 2131166070;
        /**
         * Resolves to a dimension only through a resource lookup, like every field here; the int
         * itself carries no unit.
         */
        public static int true_height_progress_bar = 2131166071;
        public static int true_message = 2131166072;
        public static int true_ocr_edit = 2131166073;
        public static int true_ocr_title = 2131166074;
        /**
         * Distinct from true_top_big on the next line; each resolves independently.
         */
        public static int true_top = 2131166075;
        public static int true_top_big = 2131166076;
    }

    /**
     * Drawable declarations.
     *
     * <p>Contains the following drawable(s):
     * <li>drawable/bg_border_alert</li>
     * <li>drawable/bg_border_edit</li>
     * <li>drawable/bg_error</li>
     * <li>drawable/btn_rounded_background</li>
     * <li>drawable/check_box_bg</li>
     * <li>drawable/face_matching</li>
     * <li>drawable/face_passive</li>
     * <li>drawable/face_passive_scan</li>
     * <li>drawable/facesdk_back_button</li>
     * <li>drawable/front_fail</li>
     * <li>drawable/front_full</li>
     * <li>drawable/front_id_frame</li>
     * <li>drawable/front_manual</li>
     * <li>drawable/front_off</li>
     * <li>drawable/front_success</li>
     * <li>drawable/gt_boder_dialog</li>
     * <li>drawable/gt_progress_bar</li>
     * <li>drawable/ic_camera</li>
     * <li>drawable/ic_error</li>
     * <li>drawable/ic_face</li>
     * <li>drawable/ic_failed</li>
     * <li>drawable/ic_front_frame_full</li>
     * <li>drawable/ic_home_vector</li>
     * <li>drawable/ic_id</li>
     * <li>drawable/ic_passed</li>
     * <li>drawable/ic_qr_code</li>
     * <li>drawable/ic_switch_camera</li>
     * <li>drawable/ic_true_check_round</li>
     * <li>drawable/line</li>
     * <li>drawable/live_fail</li>
     * <li>drawable/live_manual</li>
     * <li>drawable/live_off</li>
     * <li>drawable/live_success</li>
     * <li>drawable/liveness</li>
     * <li>drawable/login_background</li>
     * <li>drawable/nfc_animatiton</li>
     * <li>drawable/nfc_intro</li>
     * <li>drawable/nfc_none</li>
     * <li>drawable/nfc_selected</li>
     * <li>drawable/nfc_selector</li>
     * <li>drawable/ocr_fail</li>
     * <li>drawable/ocr_full</li>
     * <li>drawable/ocr_manual</li>
     * <li>drawable/ocr_off</li>
     * <li>drawable/ocr_success</li>
     * <li>drawable/scan_home</li>
     * <li>drawable/scan_line</li>
     * <li>drawable/selfie_bg_mask_passive</li>
     * <li>drawable/selfie_fail</li>
     * <li>drawable/selfie_manual</li>
     * <li>drawable/selfie_off</li>
     * <li>drawable/selfie_success</li>
     * <li>drawable/tl_icon_failed</li>
     * <li>drawable/tl_icon_verified</li>
     * <li>drawable/true_bg_edit</li>
     * <li>drawable/true_border</li>
     * <li>drawable/true_bt_capture</li>
     * <li>drawable/true_btn_active</li>
     * <li>drawable/true_btn_deactive</li>
     * <li>drawable/true_btn_ocr_clear</li>
     * <li>drawable/true_check</li>
     * <li>drawable/true_checked</li>
     * <li>drawable/true_ic_calendar</li>
     * <li>drawable/true_ic_close</li>
     * <li>drawable/true_id_conner</li>
     * <li>drawable/true_id_icon_failed</li>
     * <li>drawable/true_id_icon_verified</li>
     * <li>drawable/true_logo_nfc_scan</li>
     * <li>drawable/true_logo_qr</li>
     * <li>drawable/true_nfc_error</li>
     * <li>drawable/true_nfc_scan</li>
     * <li>drawable/true_progress_bar</li>
     * <li>drawable/trueid_bottm_sheet_rounded_bg</li>
     * <li>drawable/trueid_nfc_bg</li>
     * <li>drawable/trueid_watermark_dark</li>
     * <li>drawable/trueid_watermark_white</li>
     * <li>drawable/white_bounder_5_radius</li>
     */
    public static final class drawable {
        /**
         * Private so the drawable group is never instantiated.
         */
        private drawable() {
        }

        /**
         * A drawable identifier; the image or shape is loaded by passing it to a resource lookup
         * such as ContextCompat.getDrawable, and the int itself is not a bitmap.
         */
        public static int bg_border_alert = 2131230937;
        public static int bg_border_edit = 2131230938;
        public static int bg_error = 2131230939;
        public static int btn_rounded_background = 2131230960;
        public static int check_box_bg = 2131230961;
        public static int face_matching = 2131231012;
        public static int face_passive = 2131231013;
        public static int face_passive_scan = 2131231014;
        public static int facesdk_back_button = 2131231017;
        /**
         * front_fail, front_full, front_id_frame, front_manual, front_off and front_success are
         * separate identifiers; the same fail, manual, off and success endings repeat for the
         * live, ocr and selfie groups, each with its own values.
         */
        public static int front_fail = 2131231027;
        public static int front_full = 2131231028;
        public static int front_id_frame = 2131231029;
        public static int front_manual = 2131231030;
        public static int front_off = 2131231031;
        public static int front_success = 2131231032;
        public static int gt_boder_dialog = 2131231038;
        public static int gt_progress_bar = 2131231039;
        public static int ic_camera = 2131231127;
        public static int ic_error = 2131231163;
        public static int ic_face = 2131231168;
        /**
         * Not the same resource as tl_icon_failed or true_id_icon_failed; three separate
         * identifiers carry similar names.
         */
        public static int ic_failed = 2131231173;
        public static int ic_front_frame_full = 2131231177;
        public static int ic_home_vector = 2131231187;
        public static int ic_id = 2131231189;
        public static int ic_passed = 2131231237;
        public static int ic_qr_code = 2131231248;
        public static int ic_switch_camera = 2131231270;
        public static int ic_true_check_round = 2131231287;
        public static int line = 2131231377;
        /**
         * live_fail to live_success hold consecutive values, and liveness is one above
         * live_success; no code should step from one to another by arithmetic.
         */
        public static int live_fail = 2131231378;
        public static int live_manual = 2131231379;
        public static int live_off = 2131231380;
        public static int live_success = 2131231381;
        public static int liveness = 2131231382;
        public static int login_background = 2131231384;
        /**
         * The name is used exactly as spelled here; a lookup by name through getIdentifier must
         * match this spelling.
         */
        public static int nfc_animatiton = 2131231454;
        public static int nfc_intro = 2131231455;
        public static int nfc_none = 2131231456;
        public static int nfc_selected = 2131231457;
        public static int nfc_selector = 2131231458;
        /**
         * ocr_fail through ocr_success hold consecutive values, parallel to the front and live
         * groups.
         */
        public static int ocr_fail = 2131231472;
        public static int ocr_full = 2131231473;
        public static int ocr_manual = 2131231474;
        public static int ocr_off = 2131231475;
        public static int ocr_success = 2131231476;
        public static int scan_home = 2131231487;
        public static int scan_line = 2131231488;
        public static int selfie_bg_mask_passive = 2131231489;
        /**
         * selfie_fail through selfie_success form a set with selfie_bg_mask_passive just before
         * them, each its own identifier.
         */
        public static int selfie_fail = 2131231490;
        public static int selfie_manual = 2131231491;
        public static int selfie_off = 2131231492;
        public static int selfie_success = 2131231493;
        public static int tl_icon_failed = 2131231510;
        public static int tl_icon_verified = 2131231511;
        public static int true_bg_edit = 2131231516;
        public static int true_border = 2131231517;
        public static int true_bt_capture = 2131231518;
        public static int true_btn_active = 2131231519;
        public static int true_btn_deactive = 2131231520;
        public static int true_btn_ocr_clear = 2131231521;
        public static int true_check = 2131231522;
        public static int true_checked = 2131231523;
        public static int true_ic_calendar = 2131231524;
        public static int true_ic_close = 2131231525;
        /**
         * The name stands as spelled; code that refers to it must use this exact field name.
         */
        public static int true_id_conner = 2131231526;
        public static int true_id_icon_failed = 2131231527;
        public static int true_id_icon_verified = 2131231528;
        public static int true_logo_nfc_scan = 2131231529;
        public static int true_logo_qr = 2131231530;
        public static int true_nfc_error = 2131231531;
        public static int true_nfc_scan = 2131231532;
        public static int true_progress_bar = 2131231533;
        /**
         * The name is used as written; lookups by name must use the same spelling.
         */
        public static int trueid_bottm_sheet_rounded_bg = 2131231534;
        public static int trueid_nfc_bg = 2131231535;
        /**
         * Separate from trueid_watermark_white on the next line, so each variant is a distinct
         * drawable.
         */
        public static int trueid_watermark_dark = 2131231536;
        public static int trueid_watermark_white = 2131231537;
        /**
         * Last and largest drawable identifier in the group.
         */
        public static int white_bounder_5_radius = 2131231558;
    }

    /**
     * ID declarations.
     *
     * <p>Contains the following ID(s):
     * <li>id/Active</li>
     * <li>id/Failed</li>
     * <li>id/None</li>
     * <li>id/Oval</li>
     * <li>id/PassLiveness</li>
     * <li>id/Passive</li>
     * <li>id/Rectangle</li>
     * <li>id/Verified</li>
     * <li>id/alertTitle</li>
     * <li>id/btnBack</li>
     * <li>id/btnClose</li>
     * <li>id/btnContinue</li>
     * <li>id/btnRetakePhoto</li>
     * <li>id/btnSkip</li>
     * <li>id/btnStart</li>
     * <li>id/btnTakePhoto</li>
     * <li>id/btnTry</li>
     * <li>id/btnUseThisPhoto</li>
     * <li>id/camera_container</li>
     * <li>id/camera_ui_container</li>
     * <li>id/capturedImageView</li>
     * <li>id/capturedImageViewTest</li>
     * <li>id/cardMaskView</li>
     * <li>id/container</li>
     * <li>id/errorMessage</li>
     * <li>id/errorView</li>
     * <li>id/graphicOverlay</li>
     * <li>id/icAlert</li>
     * <li>id/icScan</li>
     * <li>id/icoWatermark</li>
     * <li>id/lnSkip</li>
     * <li>id/logoQR</li>
     * <li>id/messageTop</li>
     * <li>id/nfcIcon</li>
     * <li>id/ocrBirthDay</li>
     * <li>id/ocrBirthDaySex</li>
     * <li>id/ocrBirthDayTitle</li>
     * <li>id/ocrDayOfExpiry</li>
     * <li>id/ocrDayOfExpiryTitle</li>
     * <li>id/ocrDayOfIssue</li>
     * <li>id/ocrDayOfIssueTitle</li>
     * <li>id/ocrFullName</li>
     * <li>id/ocrFullNameTitle</li>
     * <li>id/ocrIDAddress</li>
     * <li>id/ocrIDAddressTitle</li>
     * <li>id/ocrIDNumber</li>
     * <li>id/ocrIDNumberDate</li>
     * <li>id/ocrIDNumberTitle</li>
     * <li>id/ocrIdType</li>
     * <li>id/ocrIdTypeTitle</li>
     * <li>id/ocrPlaceOfIssue</li>
     * <li>id/ocrPlaceOfIssueTitle</li>
     * <li>id/ocrSex</li>
     * <li>id/ocrSexTitle</li>
     * <li>id/ocrViewBirthday</li>
     * <li>id/ocrViewDayOfExpiry</li>
     * <li>id/ocrViewDayOfIssue</li>
     * <li>id/ocrViewFullName</li>
     * <li>id/ocrViewIDAddress</li>
     * <li>id/ocrViewIDNumber</li>
     * <li>id/ocrViewIDType</li>
     * <li>id/ocrViewPlaceOfIssue</li>
     * <li>id/ocrViewSex</li>
     * <li>id/ok</li>
     * <li>id/progressBarLayout</li>
     * <li>id/sort_female</li>
     * <li>id/sort_male</li>
     * <li>id/titleTop</li>
     * <li>id/trueProgressViewBar</li>
     * <li>id/trueSuccess</li>
     * <li>id/trueid_bottom_sheet_nfc_btn_cancel</li>
     * <li>id/trueid_bottom_sheet_nfc_message</li>
     * <li>id/trueid_bottom_sheet_nfc_title</li>
     * <li>id/tvNFCScanIntroMessage1</li>
     * <li>id/tvNFCScanIntroMessage2</li>
     * <li>id/tvNFCScanIntroMessage3</li>
     * <li>id/tvNFCScanIntroTitle1</li>
     * <li>id/tvNFCScanIntroTitle2</li>
     * <li>id/tvNFCScanIntroTitle3</li>
     * <li>id/tvNFCScanIntroTitleTop</li>
     * <li>id/tvNFCScanProcessingMessage</li>
     * <li>id/viewAction</li>
     * <li>id/viewFinder</li>
     * <li>id/viewNFCScanIntro</li>
     * <li>id/viewNFCScanProcessing</li>
     * <li>id/viewOCR</li>
     * <li>id/viewProgressStatus</li>
     * <li>id/viewScroll</li>
     */
    public static final class id {
        /**
         * Private so the view-id group is never instantiated.
         */
        private id() {
        }

        /**
         * Capitalised ids such as Active, Failed, None, Oval, Passive, Rectangle and Verified are
         * ordinary id values like the rest, with no link to the attr group.
         */
        public static int Active = 2131361793;
        public static int Failed = 2131361798;
        public static int None = 2131361802;
        public static int Oval = 2131361803;
        public static int PassLiveness = 2131361804;
        public static int Passive = 2131361805;
        public static int Rectangle = 2131361806;
        public static int Verified = 2131361814;
        /**
         * View ids here are the values that View.findViewById and similar calls take; they locate
         * views only inside a hierarchy that declares them.
         */
        public static int alertTitle = 2131361883;
        public static int btnBack = 2131361940;
        public static int btnClose = 2131361947;
        public static int btnContinue = 2131361952;
        public static int btnRetakePhoto = 2131361979;
        public static int btnSkip = 2131361985;
        public static int btnStart = 2131361986;
        public static int btnTakePhoto = 2131361987;
        public static int btnTry = 2131361990;
        public static int btnUseThisPhoto = 2131361994;
        public static int camera_container = 2131362019;
        public static int camera_ui_container = 2131362021;
        public static int capturedImageView = 2131362024;
        public static int capturedImageViewTest = 2131362025;
        /**
         * Holds a view id, not the styleable CardMaskView array of the same name; one is a single
         * int, the other an int array of attribute values.
         */
        public static int cardMaskView = 2131362026;
        public static int container = 2131362073;
        public static int errorMessage = 2131362209;
        public static int errorView = 2131362211;
        /**
         * A view id; the view's type is not encoded in the int, so a caller casts the result of
         * findViewById itself.
         */
        public static int graphicOverlay = 2131362267;
        public static int icAlert = 2131362306;
        public static int icScan = 2131362321;
        public static int icoWatermark = 2131362333;
        public static int lnSkip = 2131362676;
        public static int logoQR = 2131362700;
        public static int messageTop = 2131362739;
        public static int nfcIcon = 2131362791;
        /**
         * Most OCR fields come as a value id, a Title id and an ocrView id, for example
         * ocrFullName, ocrFullNameTitle and ocrViewFullName; ocrBirthDaySex and ocrIDNumberDate
         * have no Title or ocrView companion.
         */
        public static int ocrBirthDay = 2131362802;
        public static int ocrBirthDaySex = 2131362803;
        public static int ocrBirthDayTitle = 2131362804;
        public static int ocrDayOfExpiry = 2131362805;
        public static int ocrDayOfExpiryTitle = 2131362806;
        public static int ocrDayOfIssue = 2131362807;
        public static int ocrDayOfIssueTitle = 2131362808;
        public static int ocrFullName = 2131362809;
        public static int ocrFullNameTitle = 2131362810;
        public static int ocrIDAddress = 2131362811;
        public static int ocrIDAddressTitle = 2131362812;
        public static int ocrIDNumber = 2131362813;
        public static int ocrIDNumberDate = 2131362814;
        /**
         * Separate from ocrIDNumber and ocrIDNumberDate; the three names share a prefix but hold
         * distinct values.
         */
        public static int ocrIDNumberTitle = 2131362815;
        /**
         * ocrIdType uses a lowercase d while the ocrView companion is ocrViewIDType; code must use
         * each spelling as it stands.
         */
        public static int ocrIdType = 2131362816;
        public static int ocrIdTypeTitle = 2131362817;
        public static int ocrPlaceOfIssue = 2131362818;
        public static int ocrPlaceOfIssueTitle = 2131362819;
        public static int ocrSex = 2131362820;
        public static int ocrSexTitle = 2131362821;
        public static int ocrViewBirthday = 2131362822;
        public static int ocrViewDayOfExpiry = 2131362823;
        public static int ocrViewDayOfIssue = 2131362824;
        public static int ocrViewFullName = 2131362825;
        public static int ocrViewIDAddress = 2131362826;
        public static int ocrViewIDNumber = 2131362827;
        public static int ocrViewIDType = 2131362828;
        public static int ocrViewPlaceOfIssue = 2131362829;
        public static int ocrViewSex = 2131362830;
        /**
         * Same name as string.ok but a different value (2131362832 here, 2131952541 there);
         * passing this one where a string id is expected resolves nothing useful.
         */
        public static int ok = 2131362832;
        public static int progressBarLayout = 2131362893;
        /**
         * sort_female and sort_male are view ids, separate from the string ids true_sex_female and
         * true_sex_male.
         */
        public static int sort_female = 2131363009;
        public static int sort_male = 2131363010;
        public static int titleTop = 2131363133;
        public static int trueProgressViewBar = 2131363215;
        public static int trueSuccess = 2131363216;
        /**
         * These three ids share the prefix of layout.trueid_bottom_sheet_nfc but are view ids, not
         * layout ids.
         */
        public static int trueid_bottom_sheet_nfc_btn_cancel = 2131363217;
        public static int trueid_bottom_sheet_nfc_message = 2131363218;
        public static int trueid_bottom_sheet_nfc_title = 2131363219;
        /**
         * The NFC intro ids come in numbered message and title sets 1 to 3 plus one top title;
         * each number is its own field, so there is no index lookup.
         */
        public static int tvNFCScanIntroMessage1 = 2131363351;
        public static int tvNFCScanIntroMessage2 = 2131363352;
        public static int tvNFCScanIntroMessage3 = 2131363353;
        public static int tvNFCScanIntroTitle1 = 2131363354;
        public static int tvNFCScanIntroTitle2 = 2131363355;
        public static int tvNFCScanIntroTitle3 = 2131363356;
        public static int tvNFCScanIntroTitleTop = 2131363357;
        public static int tvNFCScanProcessingMessage = 2131363358;
        public static int viewAction = 2131363541;
        public static int viewFinder = 2131363542;
        public static int viewNFCScanIntro = 2131363544;
        public static int viewNFCScanProcessing = 2131363545;
        public static int viewOCR = 2131363546;
        public static int viewProgressStatus = 2131363548;
        /**
         * Last and largest view id in the group.
         */
        public static int viewScroll = 2131363549;
    }

    /**
     * Layout declarations.
     *
     * <p>Contains the following layout(s):
     * <li>layout/trueid_activity</li>
     * <li>layout/trueid_alert_view</li>
     * <li>layout/trueid_bottom_sheet_nfc</li>
     * <li>layout/trueid_camera_ui_container</li>
     * <li>layout/trueid_camera_ui_qr_container</li>
     * <li>layout/trueid_fragment_camera</li>
     * <li>layout/trueid_fragment_nfc</li>
     * <li>layout/trueid_fragment_ocr_info</li>
     * <li>layout/trueid_fragment_selife_active</li>
     * <li>layout/trueid_progress_dialog</li>
     */
    public static final class layout {
        /**
         * Private so the layout group is never instantiated.
         */
        private layout() {
        }

        /**
         * Layout ids are what LayoutInflater.inflate and Activity.setContentView take; each names
         * one layout resource.
         */
        public static int trueid_activity = 2131558811;
        public static int trueid_alert_view = 2131558812;
        /**
         * Layout id; the view ids trueid_bottom_sheet_nfc_btn_cancel and its neighbours share the
         * prefix but are different ints.
         */
        public static int trueid_bottom_sheet_nfc = 2131558813;
        public static int trueid_camera_ui_container = 2131558814;
        public static int trueid_camera_ui_qr_container = 2131558815;
        public static int trueid_fragment_camera = 2131558816;
        public static int trueid_fragment_nfc = 2131558817;
        public static int trueid_fragment_ocr_info = 2131558818;
        /**
         * The name stands as written; code must use this spelling.
         */
        public static int trueid_fragment_selife_active = 2131558819;
        /**
         * Last layout identifier, one above trueid_fragment_selife_active.
         */
        public static int trueid_progress_dialog = 2131558820;
    }

    /**
     * Menu declarations.
     *
     * <p>Contains the following menu(s):
     * <li>menu/true_list_sex</li>
     */
    public static final class menu {
        /**
         * Private so the menu group is never instantiated.
         */
        private menu() {
        }

        /**
         * The only menu identifier; a menu inflater takes it to build the menu it names.
         */
        public static int true_list_sex = 2131689474;
    }

    /**
     * String declarations.
     *
     * <p>Contains the following string(s):
     * <li>string/ok</li>
     * <li>string/permission_denied_explanation</li>
     * <li>string/permission_rationale</li>
     * <li>string/pref_key_front_camera_picture_size</li>
     * <li>string/pref_key_front_camera_preview_size</li>
     * <li>string/pref_key_rear_camera_picture_size</li>
     * <li>string/pref_key_rear_camera_preview_size</li>
     * <li>string/pref_title_face_detector_min_face_size</li>
     * <li>string/settings</li>
     * <li>string/tl_keep_your_face_straight_to_camera</li>
     * <li>string/true_blacklisted</li>
     * <li>string/true_cancel</li>
     * <li>string/true_chose_1_method_to_start_face_identity</li>
     * <li>string/true_close</li>
     * <li>string/true_confirm</li>
     * <li>string/true_continue</li>
     * <li>string/true_description_id_back_taken_activity_detect</li>
     * <li>string/true_description_id_back_taken_passive_detect</li>
     * <li>string/true_duplicated_face</li>
     * <li>string/true_duplicated_id</li>
     * <li>string/true_eid_need_scan_qr</li>
     * <li>string/true_error_than_a_face</li>
     * <li>string/true_eyes_close</li>
     * <li>string/true_face_comparison</li>
     * <li>string/true_face_landscape_mode_not_allowed</li>
     * <li>string/true_face_not_matched</li>
     * <li>string/true_face_unknown_internal_error</li>
     * <li>string/true_feedback_move_phone_closer</li>
     * <li>string/true_feedback_move_phone_further</li>
     * <li>string/true_good_face</li>
     * <li>string/true_guide_message_1</li>
     * <li>string/true_guide_message_2</li>
     * <li>string/true_id_authentication_failed</li>
     * <li>string/true_id_back_side_message</li>
     * <li>string/true_id_back_side_photo</li>
     * <li>string/true_id_back_take_photo</li>
     * <li>string/true_id_be_obscured</li>
     * <li>string/true_id_card_in_image_too_small</li>
     * <li>string/true_id_error_scan_chip</li>
     * <li>string/true_id_front_side_message</li>
     * <li>string/true_id_front_side_photo</li>
     * <li>string/true_id_front_take_photo</li>
     * <li>string/true_id_miss_corner</li>
     * <li>string/true_id_nfc_error</li>
     * <li>string/true_id_nfc_not_enable</li>
     * <li>string/true_id_nfc_not_support</li>
     * <li>string/true_id_nfc_reading</li>
     * <li>string/true_id_nfc_scan</li>
     * <li>string/true_id_nfc_scan_message</li>
     * <li>string/true_id_ocr_info</li>
     * <li>string/true_id_qr_scan</li>
     * <li>string/true_id_qr_scan_message</li>
     * <li>string/true_id_scan_mrz</li>
     * <li>string/true_id_scan_mrz_message</li>
     * <li>string/true_id_uncertainly</li>
     * <li>string/true_id_user_not_exit</li>
     * <li>string/true_image_blurry</li>
     * <li>string/true_image_error</li>
     * <li>string/true_image_overexposed</li>
     * <li>string/true_image_too_dark</li>
     * <li>string/true_image_too_small</li>
     * <li>string/true_input_image_is_invalid</li>
     * <li>string/true_intro_nfc_guide</li>
     * <li>string/true_intro_nfc_guide_message_1</li>
     * <li>string/true_intro_nfc_guide_message_2</li>
     * <li>string/true_intro_nfc_guide_message_3</li>
     * <li>string/true_intro_nfc_guide_title_1</li>
     * <li>string/true_intro_nfc_guide_title_2</li>
     * <li>string/true_intro_nfc_guide_title_3</li>
     * <li>string/true_invalid_id_template</li>
     * <li>string/true_invalid_id_text_fields</li>
     * <li>string/true_invalid_selfie</li>
     * <li>string/true_liveness_confirmed</li>
     * <li>string/true_liveness_detection</li>
     * <li>string/true_liveness_fail</li>
     * <li>string/true_mess_error_connection</li>
     * <li>string/true_mess_error_default</li>
     * <li>string/true_need_configure</li>
     * <li>string/true_network_error</li>
     * <li>string/true_nfc_404</li>
     * <li>string/true_nfc_authenticating_with_id</li>
     * <li>string/true_nfc_off</li>
     * <li>string/true_nfc_ready_scan</li>
     * <li>string/true_nfc_request_present_id</li>
     * <li>string/true_nfc_try_again</li>
     * <li>string/true_no_data</li>
     * <li>string/true_ocr_birthday</li>
     * <li>string/true_ocr_complete</li>
     * <li>string/true_ocr_day_of_expire</li>
     * <li>string/true_ocr_day_of_issue</li>
     * <li>string/true_ocr_empty_field</li>
     * <li>string/true_ocr_full_name</li>
     * <li>string/true_ocr_id_address</li>
     * <li>string/true_ocr_id_number</li>
     * <li>string/true_ocr_id_type</li>
     * <li>string/true_ocr_place_of_issue</li>
     * <li>string/true_ocr_scan</li>
     * <li>string/true_ocr_scanning</li>
     * <li>string/true_ocr_sex</li>
     * <li>string/true_permission_not_granted</li>
     * <li>string/true_please_wait_while_we_scanning_your_identity</li>
     * <li>string/true_presession_frame_your_face</li>
     * <li>string/true_presession_position_face_straight</li>
     * <li>string/true_presession_position_face_straight_in_oval</li>
     * <li>string/true_processing</li>
     * <li>string/true_retake_photo</li>
     * <li>string/true_selfie_message</li>
     * <li>string/true_selfie_photo</li>
     * <li>string/true_server_not_found</li>
     * <li>string/true_sex_def</li>
     * <li>string/true_sex_female</li>
     * <li>string/true_sex_male</li>
     * <li>string/true_skip</li>
     * <li>string/true_spam_image</li>
     * <li>string/true_start_scan_nfc</li>
     * <li>string/true_success</li>
     * <li>string/true_take_a_photo</li>
     * <li>string/true_token_expired</li>
     * <li>string/true_try_again</li>
     * <li>string/true_unsupport_type</li>
     * <li>string/true_use_this_photo</li>
     * <li>string/trueid_face_deteced</li>
     */
    public static final class string {
        /**
         * Private so the string group is never instantiated.
         */
        private string() {
        }

        /**
         * A string identifier; the text itself comes from Resources.getString or
         * Context.getString, and passing this int straight to a setText that takes a CharSequence
         * would show nothing meaningful.
         */
        public static int ok = 2131952541;
        public static int permission_denied_explanation = 2131952587;
        public static int permission_rationale = 2131952588;
        /**
         * Four pref_key strings hold separate ids for front and rear cameras, picture and preview
         * sizes; each is resolved to its text before use as a key.
         */
        public static int pref_key_front_camera_picture_size = 2131952598;
        public static int pref_key_front_camera_preview_size = 2131952599;
        public static int pref_key_rear_camera_picture_size = 2131952600;
        public static int pref_key_rear_camera_preview_size = 2131952601;
        public static int pref_title_face_detector_min_face_size = 2131952602;
        public static int settings = 2131952679;
        public static int tl_keep_your_face_straight_to_camera = 2131952763;
        /**
         * true_blacklisted begins the true_ strings, which run consecutively up to
         * trueid_face_deteced; none is derived from another by arithmetic.
         */
        public static int true_blacklisted = 2131952802;
        public static int true_cancel = 2131952803;
        public static int true_chose_1_method_to_start_face_identity = 2131952804;
        public static int true_close = 2131952805;
        public static int true_confirm = 2131952806;
        public static int true_continue = 2131952807;
        public static int true_description_id_back_taken_activity_detect = 2131952808;
        public static int true_description_id_back_taken_passive_detect = 2131952809;
        public static int true_duplicated_face = 2131952810;
        public static int true_duplicated_id = 2131952811;
        public static int true_eid_need_scan_qr = 2131952812;
        public static int true_error_than_a_face = 2131952813;
        public static int true_eyes_close = 2131952814;
        public static int true_face_comparison = 2131952815;
        public static int true_face_landscape_mode_not_allowed = 2131952816;
        public static int true_face_not_matched = 2131952817;
        public static int true_face_unknown_internal_error = 2131952818;
        public static int true_feedback_move_phone_closer = 2131952819;
        public static int true_feedback_move_phone_further = 2131952820;
        public static int true_good_face = 2131952821;
        public static int true_guide_message_1 = 2131952822;
        public static int true_guide_message_2 = 2131952823;
        /**
         * Each true_id_ message has its own identifier; choosing which to show is left to callers.
         */
        public static int true_id_authentication_failed = 2131952824;
        public static int true_id_back_side_message = 2131952825;
        public static int true_id_back_side_photo = 2131952826;
        public static int true_id_back_take_photo = 2131952827;
        public static int true_id_be_obscured = 2131952828;
        public static int true_id_card_in_image_too_small = 2131952829;
        public static int true_id_error_scan_chip = 2131952830;
        public static int true_id_front_side_message = 2131952831;
        public static int true_id_front_side_photo = 2131952832;
        public static int true_id_front_take_photo = 2131952833;
        public static int true_id_miss_corner = 2131952834;
        public static int true_id_nfc_error = 2131952835;
        public static int true_id_nfc_not_enable = 2131952836;
        public static int true_id_nfc_not_support = 2131952837;
        public static int true_id_nfc_reading = 2131952838;
        public static int true_id_nfc_scan = 2131952839;
        public static int true_id_nfc_scan_message = 2131952840;
        public static int true_id_ocr_info = 2131952841;
        public static int true_id_qr_scan = 2131952842;
        public static int true_id_qr_scan_message = 2131952843;
        public static int true_id_scan_mrz = 2131952844;
        public static int true_id_scan_mrz_message = 2131952845;
        public static int true_id_uncertainly = 2131952846;
        public static int true_id_user_not_exit = 2131952847;
        public static int true_image_blurry = 2131952848;
        public static int true_image_error = 2131952849;
        public static int true_image_overexposed = 2131952850;
        public static int true_image_too_dark = 2131952851;
        public static int true_image_too_small = 2131952852;
        public static int true_input_image_is_invalid = 2131952853;
        public static int true_intro_nfc_guide = 2131952854;
        /**
         * The numbered guide messages and titles 1 to 3 are separate fields, not an indexable
         * array.
         */
        public static int true_intro_nfc_guide_message_1 = 2131952855;
        public static int true_intro_nfc_guide_message_2 = 2131952856;
        public static int true_intro_nfc_guide_message_3 = 2131952857;
        public static int true_intro_nfc_guide_title_1 = 2131952858;
        public static int true_intro_nfc_guide_title_2 = 2131952859;
        public static int true_intro_nfc_guide_title_3 = 2131952860;
        public static int true_invalid_id_template = 2131952861;
        public static int true_invalid_id_text_fields = 2131952862;
        public static int true_invalid_selfie = 2131952863;
        public static int true_liveness_confirmed = 2131952864;
        public static int true_liveness_detection = 2131952865;
        public static int true_liveness_fail = 2131952866;
        public static int true_mess_error_connection = 2131952867;
        public static int true_mess_error_default = 2131952868;
        public static int true_need_configure = 2131952869;
        public static int true_network_error = 2131952870;
        /**
         * The name stands as written; lookups must use this exact field.
         */
        public static int true_nfc_404 = 2131952871;
        public static int true_nfc_authenticating_with_id = 2131952872;
        public static int true_nfc_off = 2131952873;
        public static int true_nfc_ready_scan = 2131952874;
        public static int true_nfc_request_present_id = 2131952875;
        public static int true_nfc_try_again = 2131952876;
        public static int true_no_data = 2131952877;
        public static int true_ocr_birthday = 2131952878;
        public static int true_ocr_complete = 2131952879;
        public static int true_ocr_day_of_expire = 2131952880;
        public static int true_ocr_day_of_issue = 2131952881;
        public static int true_ocr_empty_field = 2131952882;
        public static int true_ocr_full_name = 2131952883;
        public static int true_ocr_id_address = 2131952884;
        public static int true_ocr_id_number = 2131952885;
        public static int true_ocr_id_type = 2131952886;
        public static int true_ocr_place_of_issue = 2131952887;
        public static int true_ocr_scan = 2131952888;
        public static int true_ocr_scanning = 2131952889;
        public static int true_ocr_sex = 2131952890;
        public static int true_permission_not_granted = 2131952891;
        public static int true_please_wait_while_we_scanning_your_identity = 2131952892;
        public static int true_presession_frame_your_face = 2131952893;
        public static int true_presession_position_face_straight = 2131952894;
        public static int true_presession_position_face_straight_in_oval = 2131952895;
        public static int true_processing = 2131952896;
        public static int true_retake_photo = 2131952897;
        public static int true_selfie_message = 2131952898;
        public static int true_selfie_photo = 2131952899;
        public static int true_server_not_found = 2131952900;
        /**
         * true_sex_def, true_sex_female and true_sex_male are consecutive string ids, distinct
         * from the view ids sort_female and sort_male.
         */
        public static int true_sex_def = 2131952901;
        public static int true_sex_female = 2131952902;
        public static int true_sex_male = 2131952903;
        public static int true_skip = 2131952904;
        public static int true_spam_image = 2131952905;
        public static int true_start_scan_nfc = 2131952906;
        public static int true_success = 2131952907;
        public static int true_take_a_photo = 2131952908;
        public static int true_token_expired = 2131952909;
        public static int true_try_again = 2131952910;
        public static int true_unsupport_type = 2131952911;
        public static int true_use_this_photo = 2131952912;
        /**
         * Last and largest string identifier; the name is used as written.
         */
        public static int trueid_face_deteced = 2131952913;
    }

    /**
     * Style declarations.
     *
     * <p>Contains the following style(s):
     * <li>style/AlertDialog</li>
     * <li>style/ConfirmEditText</li>
     * <li>style/ConfirmEditTextNoneOption</li>
     * <li>style/ConfirmItem</li>
     * <li>style/ConfirmItemParent</li>
     * <li>style/ConfirmItemSub</li>
     * <li>style/ConfirmTitleText</li>
     * <li>style/NoBackgroundDialogTheme</li>
     * <li>style/TrueTheme</li>
     * <li>style/paramVerticalMatchWrap</li>
     * <li>style/styleButtonActive</li>
     * <li>style/styleButtonBack</li>
     * <li>style/styleButtonDeactivate</li>
     * <li>style/styleButtonDialog</li>
     * <li>style/styleButtonRetake</li>
     * <li>style/styleEditOCR</li>
     * <li>style/styleLabelErrorMessage</li>
     * <li>style/styleLabelErrorTop</li>
     * <li>style/styleMessageTop</li>
     * <li>style/styleTitleOCR</li>
     * <li>style/styleTitleTop</li>
     * <li>style/styleTrueButton</li>
     * <li>style/styleTrueButtonInstruction</li>
     */
    public static final class style {
        /**
         * Private so the style group is never instantiated.
         */
        private style() {
        }

        /**
         * A style id that shares its simple name with the AlertDialog classes in Android;
         * AppResources.style.AlertDialog is an int, and an import of the class does not clash with
         * it.
         */
        public static int AlertDialog = 2132017152;
        public static int ConfirmEditText = 2132017456;
        public static int ConfirmEditTextNoneOption = 2132017457;
        public static int ConfirmItem = 2132017458;
        public static int ConfirmItemParent = 2132017459;
        public static int ConfirmItemSub = 2132017460;
        public static int ConfirmTitleText = 2132017461;
        /**
         * Style and theme ids are passed where a style resource is expected, such as a theme or
         * dialog theme argument.
         */
        public static int NoBackgroundDialogTheme = 2132017512;
        /**
         * A style id like the others; applying it to an Activity or dialog is done by callers that
         * pass it to a theme setter.
         */
        public static int TrueTheme = 2132017996;
        /**
         * A style id despite its lower-case name, stored in the same way as the other styles.
         */
        public static int paramVerticalMatchWrap = 2132018388;
        public static int styleButtonActive = 2132018391;
        public static int styleButtonBack = 2132018392;
        public static int styleButtonDeactivate = 2132018393;
        public static int styleButtonDialog = 2132018394;
        public static int styleButtonRetake = 2132018395;
        public static int styleEditOCR = 2132018396;
        public static int styleLabelErrorMessage = 2132018397;
        public static int styleLabelErrorTop = 2132018398;
        public static int styleMessageTop = 2132018399;
        public static int styleTitleOCR = 2132018400;
        public static int styleTitleTop = 2132018401;
        public static int styleTrueButton = 2132018402;
        /**
         * Last and largest style identifier in the group.
         */
        public static int styleTrueButtonInstruction = 2132018403;
    }

    /**
     * Styleable declarations.
     *
     * <p>Contains the following styleable(s):
     * <li>styleable/CameraCaptureView</li>
     * <li>styleable/CameraMaskView</li>
     * <li>styleable/CardMaskView</li>
     * <li>styleable/FaceDetectRadioView</li>
     * <li>styleable/FaceDetectionView</li>
     * <li>styleable/GifDrawableView</li>
     * <li>styleable/ScanStatusView</li>
     */
    public static final class styleable {
        /**
         * Private so the styleable group is never instantiated; it holds the attribute arrays and
         * their index fields.
         */
        private styleable() {
        }

        /**
         * Index fields give the position of each attribute inside the matching styleable array,
         * not attribute values; CameraCaptureView_centerX = 0 selects CameraCaptureView[0] =
         * 2130968769, which equals attr.centerX. Each array lists its attr values in ascending
         * order, and the indices follow that order, so adding an attribute to an array shifts
         * every later index.
         */
        public static int CameraCaptureView_centerX = 0;
        public static int CameraCaptureView_centerY = 1;
        public static int CameraCaptureView_cornerColor = 2;
        public static int CameraCaptureView_dashColor = 3;
        public static int CameraCaptureView_frameHeight = 4;
        public static int CameraCaptureView_frameWidth = 5;
        public static int CameraCaptureView_maskColor = 6;
        /**
         * CameraCaptureView is the only array holding rectFrame; index 7 there gives 2130969682,
         * which equals attr.rectFrame.
         */
        public static int CameraCaptureView_rectFrame = 7;
        public static int CameraCaptureView_strokeWidth = 8;
        /**
         * transOff is the last of ten entries, so valid CameraCaptureView indices run 0 to 9.
         */
        public static int CameraCaptureView_transOff = 9;
        /**
         * CameraMaskView has eleven entries; centerX and centerY keep indices 0 and 1, but from
         * dashColor on the positions differ from CameraCaptureView because detectingColor and
         * frameRadius take slots.
         */
        public static int CameraMaskView_centerX = 0;
        public static int CameraMaskView_centerY = 1;
        public static int CameraMaskView_dashColor = 2;
        public static int CameraMaskView_detectingColor = 3;
        public static int CameraMaskView_frameHeight = 4;
        public static int CameraMaskView_frameRadius = 5;
        public static int CameraMaskView_frameWidth = 6;
        /**
         * CameraMaskView_maskColor = 7 gives CameraMaskView[7] = 2130969445, equal to
         * attr.maskColor; CameraCaptureView_maskColor is 6 for the same attribute, so the two
         * index fields are not interchangeable.
         */
        public static int CameraMaskView_maskColor = 7;
        public static int CameraMaskView_maskType = 8;
        public static int CameraMaskView_strokeWidth = 9;
        /**
         * Last CameraMaskView index; valid positions run 0 to 10.
         */
        public static int CameraMaskView_transOff = 10;
        /**
         * CardMaskView indices match CameraCaptureView for every shared attribute, differing only
         * at 7, where CardMaskView holds radius instead of rectFrame.
         */
        public static int CardMaskView_centerX = 0;
        public static int CardMaskView_centerY = 1;
        public static int CardMaskView_cornerColor = 2;
        public static int CardMaskView_dashColor = 3;
        public static int CardMaskView_frameHeight = 4;
        public static int CardMaskView_frameWidth = 5;
        public static int CardMaskView_maskColor = 6;
        /**
         * CardMaskView_radius = 7 gives CardMaskView[7] = 2130969666, equal to attr.radius.
         */
        public static int CardMaskView_radius = 7;
        public static int CardMaskView_strokeWidth = 8;
        public static int CardMaskView_transOff = 9;
        /**
         * FaceDetectRadioView shares no attributes with the frame views; its five entries run
         * checked, description, icon, title, value in ascending value order.
         */
        public static int FaceDetectRadioView_checked = 0;
        public static int FaceDetectRadioView_description = 1;
        /**
         * FaceDetectRadioView_icon = 2 gives FaceDetectRadioView[2] = 2130969238, equal to
         * attr.icon; ScanStatusView_icon is 0 for the same attribute.
         */
        public static int FaceDetectRadioView_icon = 2;
        public static int FaceDetectRadioView_title = 3;
        public static int FaceDetectRadioView_value = 4;
        /**
         * FaceDetectionView has eleven entries; corner and foundColor push later attributes one or
         * two slots past their CameraCaptureView positions, such as maskColor at 8 rather than 6.
         */
        public static int FaceDetectionView_centerX = 0;
        public static int FaceDetectionView_centerY = 1;
        public static int FaceDetectionView_corner = 2;
        public static int FaceDetectionView_cornerColor = 3;
        public static int FaceDetectionView_dashColor = 4;
        /**
         * FaceDetectionView_foundColor = 5 gives FaceDetectionView[5] = 2130969166, equal to
         * attr.foundColor.
         */
        public static int FaceDetectionView_foundColor = 5;
        public static int FaceDetectionView_frameHeight = 6;
        public static int FaceDetectionView_frameWidth = 7;
        public static int FaceDetectionView_maskColor = 8;
        public static int FaceDetectionView_strokeWidth = 9;
        /**
         * Last FaceDetectionView index; valid positions run 0 to 10.
         */
        public static int FaceDetectionView_transOff = 10;
        /**
         * GifDrawableView has a single entry, so 0 is its only valid index.
         */
        public static int GifDrawableView_gifSrc = 0;
        /**
         * ScanStatusView has three entries, icon, status and title, at indices 0 to 2.
         */
        public static int ScanStatusView_icon = 0;
        public static int ScanStatusView_status = 1;
        /**
         * ScanStatusView_title = 2 gives ScanStatusView[2] = 2130969966, equal to attr.title;
         * FaceDetectRadioView_title is 3 for that attribute. The arrays are static and shared, so
         * treat them as read-only.
         */
        public static int ScanStatusView_title = 2;

        /**
         * Attributes that can be used with a CameraCaptureView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CameraCaptureView_centerX vng.com.vn.trueid:centerX}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_centerY vng.com.vn.trueid:centerY}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_cornerColor vng.com.vn.trueid:cornerColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_dashColor vng.com.vn.trueid:dashColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_frameHeight vng.com.vn.trueid:frameHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_frameWidth vng.com.vn.trueid:frameWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_maskColor vng.com.vn.trueid:maskColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_rectFrame vng.com.vn.trueid:rectFrame}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_strokeWidth vng.com.vn.trueid:strokeWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraCaptureView_transOff vng.com.vn.trueid:transOff}</code></td><td></td></tr>
         * </table>
         *
         * @see #CameraCaptureView_centerX
         * @see #CameraCaptureView_centerY
         * @see #CameraCaptureView_cornerColor
         * @see #CameraCaptureView_dashColor
         * @see #CameraCaptureView_frameHeight
         * @see #CameraCaptureView_frameWidth
         * @see #CameraCaptureView_maskColor
         * @see #CameraCaptureView_rectFrame
         * @see #CameraCaptureView_strokeWidth
         * @see #CameraCaptureView_transOff
         */
        public static int[] CameraCaptureView = {2130968769, 2130968770, 2130968941, 2130968975, 2130969174, 2130969181, 2130969445, 2130969682, 2130969808, 2130970008};

        /**
         * Attributes that can be used with a CameraMaskView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CameraMaskView_centerX vng.com.vn.trueid:centerX}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_centerY vng.com.vn.trueid:centerY}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_dashColor vng.com.vn.trueid:dashColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_detectingColor vng.com.vn.trueid:detectingColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_frameHeight vng.com.vn.trueid:frameHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_frameRadius vng.com.vn.trueid:frameRadius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_frameWidth vng.com.vn.trueid:frameWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_maskColor vng.com.vn.trueid:maskColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_maskType vng.com.vn.trueid:maskType}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_strokeWidth vng.com.vn.trueid:strokeWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CameraMaskView_transOff vng.com.vn.trueid:transOff}</code></td><td></td></tr>
         * </table>
         *
         * @see #CameraMaskView_centerX
         * @see #CameraMaskView_centerY
         * @see #CameraMaskView_dashColor
         * @see #CameraMaskView_detectingColor
         * @see #CameraMaskView_frameHeight
         * @see #CameraMaskView_frameRadius
         * @see #CameraMaskView_frameWidth
         * @see #CameraMaskView_maskColor
         * @see #CameraMaskView_maskType
         * @see #CameraMaskView_strokeWidth
         * @see #CameraMaskView_transOff
         */
        public static int[] CameraMaskView = {2130968769, 2130968770, 2130968975, 2130968995, 2130969174, 2130969176, 2130969181, 2130969445, 2130969446, 2130969808, 2130970008};

        /**
         * Attributes that can be used with a CardMaskView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CardMaskView_centerX vng.com.vn.trueid:centerX}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_centerY vng.com.vn.trueid:centerY}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_cornerColor vng.com.vn.trueid:cornerColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_dashColor vng.com.vn.trueid:dashColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_frameHeight vng.com.vn.trueid:frameHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_frameWidth vng.com.vn.trueid:frameWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_maskColor vng.com.vn.trueid:maskColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_radius vng.com.vn.trueid:radius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_strokeWidth vng.com.vn.trueid:strokeWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardMaskView_transOff vng.com.vn.trueid:transOff}</code></td><td></td></tr>
         * </table>
         *
         * @see #CardMaskView_centerX
         * @see #CardMaskView_centerY
         * @see #CardMaskView_cornerColor
         * @see #CardMaskView_dashColor
         * @see #CardMaskView_frameHeight
         * @see #CardMaskView_frameWidth
         * @see #CardMaskView_maskColor
         * @see #CardMaskView_radius
         * @see #CardMaskView_strokeWidth
         * @see #CardMaskView_transOff
         */
        public static int[] CardMaskView = {2130968769, 2130968770, 2130968941, 2130968975, 2130969174, 2130969181, 2130969445, 2130969666, 2130969808, 2130970008};

        /**
         * Attributes that can be used with a FaceDetectRadioView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FaceDetectRadioView_checked vng.com.vn.trueid:checked}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectRadioView_description vng.com.vn.trueid:description}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectRadioView_icon vng.com.vn.trueid:icon}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectRadioView_title vng.com.vn.trueid:title}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectRadioView_value vng.com.vn.trueid:value}</code></td><td></td></tr>
         * </table>
         *
         * @see #FaceDetectRadioView_checked
         * @see #FaceDetectRadioView_description
         * @see #FaceDetectRadioView_icon
         * @see #FaceDetectRadioView_title
         * @see #FaceDetectRadioView_value
         */
        public static int[] FaceDetectRadioView = {2130968777, 2130968993, 2130969238, 2130969966, 2130970042};

        /**
         * Attributes that can be used with a FaceDetectionView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #FaceDetectionView_centerX vng.com.vn.trueid:centerX}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_centerY vng.com.vn.trueid:centerY}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_corner vng.com.vn.trueid:corner}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_cornerColor vng.com.vn.trueid:cornerColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_dashColor vng.com.vn.trueid:dashColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_foundColor vng.com.vn.trueid:foundColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_frameHeight vng.com.vn.trueid:frameHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_frameWidth vng.com.vn.trueid:frameWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_maskColor vng.com.vn.trueid:maskColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_strokeWidth vng.com.vn.trueid:strokeWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #FaceDetectionView_transOff vng.com.vn.trueid:transOff}</code></td><td></td></tr>
         * </table>
         *
         * @see #FaceDetectionView_centerX
         * @see #FaceDetectionView_centerY
         * @see #FaceDetectionView_corner
         * @see #FaceDetectionView_cornerColor
         * @see #FaceDetectionView_dashColor
         * @see #FaceDetectionView_foundColor
         * @see #FaceDetectionView_frameHeight
         * @see #FaceDetectionView_frameWidth
         * @see #FaceDetectionView_maskColor
         * @see #FaceDetectionView_strokeWidth
         * @see #FaceDetectionView_transOff
         */
        public static int[] FaceDetectionView = {2130968769, 2130968770, 2130968940, 2130968941, 2130968975, 2130969166, 2130969174, 2130969181, 2130969445, 2130969808, 2130970008};

        /**
         * Attributes that can be used with a GifDrawableView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #GifDrawableView_gifSrc vng.com.vn.trueid:gifSrc}</code></td><td></td></tr>
         * </table>
         *
         * @see #GifDrawableView_gifSrc
         */
        public static int[] GifDrawableView = {2130969186};

        /**
         * Attributes that can be used with a ScanStatusView.
         *
         * <p>Includes the following attribute(s):</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ScanStatusView_icon vng.com.vn.trueid:icon}</code></td><td></td></tr>
         * <tr><td><code>{@link #ScanStatusView_status vng.com.vn.trueid:status}</code></td><td></td></tr>
         * <tr><td><code>{@link #ScanStatusView_title vng.com.vn.trueid:title}</code></td><td></td></tr>
         * </table>
         *
         * @see #ScanStatusView_icon
         * @see #ScanStatusView_status
         * @see #ScanStatusView_title
         */
        public static int[] ScanStatusView = {2130969238, 2130969802, 2130969966};
    }
}
