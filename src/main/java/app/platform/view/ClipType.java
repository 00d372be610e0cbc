/*
 * Five kinds of step: three clip shapes (rectangle, rounded rectangle, path), a transform and an
 * opacity change.
 */
package app.platform.view;

public enum ClipType {
    CLIP_RECT,
    CLIP_RRECT,
    CLIP_PATH,
    TRANSFORM,
    OPACITY
}
