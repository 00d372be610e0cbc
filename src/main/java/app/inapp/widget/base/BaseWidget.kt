/*
 * Base of the in-app widgets (text, button, image, close button, rating): holds the builder data
 * that each widget reads its context, SDK instance and payload from.
 */
package app.inapp.widget.base

import app.inapp.model.WidgetBuilderMeta

open class BaseWidget(val widgetBuilderMeta: WidgetBuilderMeta)
