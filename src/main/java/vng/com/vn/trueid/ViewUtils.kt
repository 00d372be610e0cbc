/*
 * View helpers for the SDK screens: status bar styling driven by the theme background, visibility
 * and margin shortcuts, HTML text, and the optional configured font.
 */
package vng.com.vn.trueid

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import vng.com.vn.trueid.navigation.TrueID

fun Activity.setTransparentStatusBar() {
  val window = window
  // Clearing the translucent flag and asking the window to draw system bar backgrounds lets the
  // statusBarColor set below take effect.
  window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
  window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
  // Dark status bar icons only on a light background
  window.decorView.systemUiVisibility = if (ThemeColors.colors.isDarkColor(ThemeColors.colors.getBackgroundColor())) {
    (android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE)
  } else {
    (android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
        or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
  }
  // The LAYOUT_FULLSCREEN flags above lay content out under the bar, so a transparent bar shows
  // the screen background through it.
  window.statusBarColor = Color.TRANSPARENT
}

internal fun View.setGone() {
  visibility = View.GONE
}

internal fun View.showView() {
  visibility = View.VISIBLE
}

// The NFC screen's names for setGone and showView.
internal fun View.hide() = setGone()

internal fun View.show() = showView()

internal fun View.setVisible() {
  visibility = View.VISIBLE
}

internal fun View.setInvisible() {
  visibility = View.INVISIBLE
}

internal fun View.setTopMargin(i: Int) {
  (layoutParams as ViewGroup.MarginLayoutParams).topMargin = i
  layoutParams = layoutParams
}

internal fun TextView.setHtmlFromResource(id: Int) {
  val htmlText = resources.getString(id)
  setHtmlText(htmlText)
}

internal fun TextView.setHtmlText(html: String) {
  // An empty string becomes an empty span without passing through Html.fromHtml.
  val spanned: Spanned = if (html.isEmpty()) SpannableString("") else Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
  text = spanned
}

internal fun TextView.applyCustomFont() {
  val oldVal = typeface
  val fontFamilyName = if (TrueID.configUI.has("fontName")) {
    TrueID.configUI.getString("fontName")
  } else ""
  if (fontFamilyName.isNotEmpty() && fontFamilyName.isNotBlank()) {
    val helper = Helpers2.SdkHelper
    val resourceId = helper.getResourceId(fontFamilyName, "font")
    // A result of -1 from the "font" lookup triggers a second lookup under "fonts". The font is
    // applied only for an id above 0 and keeps the existing style, such as bold.
    val oldResourceId = if (resourceId == -1) {
      helper.getResourceId(fontFamilyName, "fonts")
    } else resourceId
    if (oldResourceId > 0) {
      val customFont = ResourcesCompat.getFont(context, oldResourceId)
      setTypeface(customFont, oldVal.style)
    }
  }
}

internal fun setMargins2(v: View, left: Int, top: Int, right: Int, bottom: Int) {
  // Views whose params are not MarginLayoutParams are left untouched.
  if (v.layoutParams is ViewGroup.MarginLayoutParams) {
    (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
    v.requestLayout()
  }
}

// The receiver forms the screens call for setMargins2, with the margin names as parameters.
@JvmName("setMargins2On")
internal fun View.setMargins2(left: Int, top: Int, right: Int, bottom: Int) = setMargins2(this, left, top, right, bottom)

internal fun View.setMargins(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) =
  setMargins2(this, leftMargin, topMargin, rightMargin, bottomMargin)

internal fun View.applyMargins(left: Int, top: Int, right: Int, bottom: Int) = setMargins2(this, left, top, right, bottom)

/** The same margin on every side. */
internal fun View.setMargin(margin: Int) = setMargins2(this, margin, margin, margin, margin)

internal fun View.makeGone() = setGone()

internal fun TextView.setTextCamera(id: Int) = setHtmlFromResource(id)

internal fun TextView.applyFont() = applyCustomFont()
