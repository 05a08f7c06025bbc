/*
 * Builds a translucent black vertical panel with a title and a Close button, and forwards user and
 * reward events to a PageListener. The constructor registers the view with the shared
 * RewardStateManager. A status reaching STATUS_VERIFIED then asks the listener to dismiss, while
 * the button asks it to close. The listener must be set through setPageListener before either can
 * happen, and bindData fills the title.
 */
package com.kwad.components.ad.reward.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.model.RewardPageData;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.ad.reward.state.RewardStatus;
import com.kwad.components.core.webview.jshandler.RewardStateHandler;

public final class RewardPageView implements RewardStateHandler {
    private final LinearLayout root;
    private final TextView titleView;
    private PageListener pageListener;

    public RewardPageView(Context context, ViewGroup parent, int[] region) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xCC000000);
        // The region becomes left, top, right and bottom padding only when it has exactly four
        // entries; null or any other length leaves the padding at zero.
        if (region != null && region.length == 4) {
            root.setPadding(region[0], region[1], region[2], region[3]);
        }
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        Button closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> pageListener.onClose());
        root.addView(titleView);
        root.addView(closeButton);
        RewardStateManager.getInstance().addListener(this);
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void bindData(RewardPageData data) {
        titleView.setText(data.title);
    }

    public View getView() {
        return root;
    }

    @Override
    public void onRewardStateChanged(RewardStatus status) {
        // Only STATUS_VERIFIED triggers a dismissal; STATUS_NONE and any other code are ignored.
        if (status.status == RewardStatus.STATUS_VERIFIED) {
            pageListener.onDismissRequested();
        }
    }

    public interface PageListener {
        void onClose();

        void onDismissRequested();
    }
}
