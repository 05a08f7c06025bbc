package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Stand-in for pager-bottom-tab-strip's tab item, which no registry here serves: the members a
 * tab item overrides.
 */
public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract String getTitle();

    public abstract void setTitle(String title);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setChecked(boolean checked);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);
}
