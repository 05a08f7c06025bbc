package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for pager-bottom-tab-strip's message badge, which no registry here serves: the number
 * when there is one, else a dot when there is a message, else hidden.
 */
public class RoundMessageView extends TextView {
    private int messageNumber;
    private boolean hasMessage;

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.RED);
        update();
    }

    public void setMessageNumber(int number) {
        messageNumber = number;
        update();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        update();
    }

    private void update() {
        setText(messageNumber > 0 ? String.valueOf(messageNumber) : hasMessage ? "\u25CF" : "");
        setVisibility(messageNumber > 0 || hasMessage ? VISIBLE : INVISIBLE);
    }
}
