/*
 * Kotlin helpers for visibility, for joining optional text parts and for creating XPopup builders.
 * The builder helpers come in two forms, one for Kotlin receivers and one for Java callers.
 */
package app.util

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    // GONE also frees the view's space, unlike INVISIBLE.
    visibility = View.GONE
}

/**
 * true shows the view. false hides it as GONE.
 */
fun View.visibleOrGone(visible: Boolean) {
    if (visible) show() else hide()
}

/** Appends value and then separator, or nothing when value is null or blank. */
fun StringBuilder.appendPart(value: String?, separator: String) {
    // For example, appendPart("A", ", "), then appendPart(null, ", "), then appendLastPart("B")
    // gives "A, B" with no doubled separator.
    if (!value.isNullOrBlank()) append(value).append(separator)
}

/** Appends value, or nothing when it is null or blank. */
fun StringBuilder.appendLastPart(value: String?) {
    if (!value.isNullOrBlank()) append(value)
}

fun Context.popupBuilder(): XPopup.Builder = XPopup.Builder(this)

/**
 * Both functions would compile to a static popupBuilder(Context) in the same class. The JvmName
 * avoids that clash, so Java calls this one as popupBuilderFor(context).
 */
@JvmName("popupBuilderFor")
fun popupBuilder(context: Context): XPopup.Builder = XPopup.Builder(context)
