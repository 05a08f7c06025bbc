/*
 * Bottom-navigation tab view built from the main_item_bottom_tab layout, with an icon, a label and
 * a round message badge. The item keeps its own copies of the default and selected drawables,
 * colors, checked state and badge values. setChecked applies one set or the other to the icon and
 * label. The drawable setters repaint the icon at once only when the drawable belongs to the
 * current state. Drawables and colors must be assigned before setChecked, because it reads
 * whatever is stored at that moment.
 */
package org.zendador.cone.libui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import io.github.milk.ProtobufUtils

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

import org.zendador.cone.R

class MainBottomTanItem : BaseTabItem {


    @JvmField
    val messageView: RoundMessageView

    @JvmField
    val labelView: TextView

    @JvmField
    val iconView: ImageView

    @JvmField
    val enabled: Boolean


    /**
     * Stays null until setDefaultDrawable is called, and setChecked(false) then passes null to the
     * icon, which leaves it without an image.
     */
    @JvmField
    var defaultDrawable: Drawable? = null
    @JvmField
    var selectedDrawable: Drawable? = null
    /**
     * The text colors have no setters here and start at 0, so they must be assigned directly
     * before setChecked, or the label gets color value 0.
     */
    @JvmField
    var defaultTextColor: Int = 0

    @JvmField
    var iconTint: Int = 0
    @JvmField
    var selectedTextColor: Int = 0

    /**
     * These fields record the last values sent to messageView; nothing in this class reads them
     * back.
     */
    @JvmField
    var messageNumber: Int = 0
    @JvmField
    var checked: Boolean = false
    @JvmField
    var hasMessage: Boolean = false

    override fun getTitle(): String = labelView.text.toString()

    override fun setTitle(title: String) {
        labelView.text = title
    }

    /**
     * Repaints only while checked, so setting the selected drawable on an unchecked tab does not
     * replace the default icon being shown.
     */
    public override fun setSelectedDrawable(drawable: Drawable) {
        selectedDrawable = drawable
        if (checked) iconView.setImageDrawable(drawable)
    }

    public override fun setDefaultDrawable(drawable: Drawable) {
        defaultDrawable = drawable
        if (!checked) iconView.setImageDrawable(drawable)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        iconView.setImageDrawable(if (checked) selectedDrawable else defaultDrawable)
        labelView.setTextColor(if (checked) selectedTextColor else defaultTextColor)
    }

    public override fun setMessageNumber(number: Int) {
        messageNumber = number
        messageView.setMessageNumber(number)
    }

    public override fun setHasMessage(hasMessage: Boolean) {
        this.hasMessage = hasMessage
        messageView.setHasMessage(hasMessage)
    }

    constructor(context: Context) : super(context) {
        enabled = true

        // attachToRoot is true, so the returned view is this item, and the lookups below find the
        // children inside it.
        val view = LayoutInflater.from(this.context).inflate(R.layout.main_item_bottom_tab, this, true)

        messageView = view.findViewById(R.id.messages)

        labelView = view.findViewById(R.id.label)

        iconView = view.findViewById(R.id.icon)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        init {
            ProtobufUtils.classes5Init1(2883)
        }
    }
    external fun LIIlLlILLLliiliilLIIllLLiiLIILiillLLlLI(text: String?, first: Int, second: Int, third: Int, fourth: Int)
}
