/*
 * The enumerations of the in-app template model, each parsed from the upper-cased JSON value of
 * the key named beside it.
 */
package enums

/** An entry of a container's "widgets": a widget or a nested container. */
enum class ViewType { WIDGET, CONTAINER }

/** A widget's "type". */
enum class WidgetType { TEXT, IMAGE, BUTTON, RATING, CLOSE_BUTTON, VIDEO, CUSTOM_RATING, FEEDBACK_TEXT }

/** A container's "position". */
enum class HorizontalAlignment { LEFT, CENTER, RIGHT }

/** A style's "alignment" and "content_alignment"; NONE when absent. */
enum class ViewAlignment { NONE, START, CENTER, END, TOP, BOTTOM, LEFT, RIGHT }

/** A container style's "display_size". */
enum class DisplaySize { FULLSCREEN, MINIMISED }

/** A close button's "float". */
enum class FloatPosition { LEFT, RIGHT }

/** A campaign's "inapp_type". */
enum class InAppType { NATIVE, HTML }

/** A user-input action's "input_type". */
enum class InputType { RATING }

/** A custom rating style's "rating_type". */
enum class RatingType { STAR, NUMBER }

/** A campaign's "template_alignment". */
enum class TemplateAlignment { TOP, CENTER, BOTTOM }

/** A track action's "track_type". */
enum class TrackType { EVENT, USER_ATTRIBUTE }

/** A text style's "initial_state". */
enum class ViewVisibility { VISIBLE, HIDDEN }
