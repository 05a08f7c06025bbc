/*
 * Shows a full-screen, transparent dialog that hosts a RewardPageView for one ad. show() turns the
 * AdTemplate into a JSON string and puts it in the arguments Bundle along with the int array.
 * onCreate parses both back into fields, and onCreateContentView builds the page view from those
 * fields, so onCreate must run first. The page view calls back through PageListener: onClose
 * dismisses the dialog and then tells the caller's OnCloseListener, while onDismissRequested only
 * dismisses it.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.model.RewardPageData;
import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.sdk.core.response.model.AdTemplate;

import obfuscated.string.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardDialogFragment extends BaseDialogFragment implements RewardPageView.PageListener {
    private AdTemplate mAdTemplate;
    private RewardPageView pageView;
    private OnCloseListener closeListener;
    private int[] exposureRegion;


    /**
     * Creates the dialog with its arguments and shows it.
     *
     * @param activity       parent activity
     * @param adTemplate     ad template
     * @param closeListener  close listener
     * @param exposureRegion values passed on to the page view
     */
    public static void show(Activity activity,
        AdTemplate adTemplate,
        OnCloseListener closeListener,
        int[] exposureRegion) {

        // With a null template or activity, the method returns without building or showing
        // anything.
        if (adTemplate == null || activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The template travels as a JSON string because a Bundle cannot hold the object itself;
        // onCreate rebuilds it with parseJson.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adTemplate.toJson().toString());
        bundle.putIntArray(StringDecoder.decode(new byte[]{}, new byte[]{}), exposureRegion);
        RewardDialogFragment dialog = new RewardDialogFragment();
        dialog.setCloseListener(closeListener);
        dialog.setArguments(bundle);
        // Uses the platform fragment manager from activity.getFragmentManager(), so the dialog is
        // attached to a platform (non-support) fragment manager.
        dialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 关闭回调
     */
    private void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // exposureRegion is whatever onCreate read from the arguments, and stays null if the array
        // was missing.
        pageView = new RewardPageView(layoutInflater.getContext(), viewGroup, exposureRegion);
        pageView.setPageListener(this);
        Window window = getDialog().getWindow();
        // The window gets no padding, full size, no dimming and a transparent background, so only
        // the page view's own layout is visible. Touches outside the page do not cancel the
        // dialog.
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // mAdTemplate is passed on without a null check. It is null when there were no arguments
        // or the key was absent.
        pageView.bindData(RewardPageData.from(mAdTemplate));

        //Back键拦截
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for back-key down events, which consumes them so the back key never
                // dismisses the dialog. Back-key up events and all other keys return false and are
                // handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return pageView.getView();
    }

    @Override
    public final void onClose() {
        // The dialog is dismissed before the caller's listener runs, and the listener is skipped
        // when none was set.
        dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public final void onDismissRequested() {
        // Unlike onClose, this path does not notify the OnCloseListener.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both mAdTemplate and exposureRegion stay null.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                String adTemplateJson = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The template is created before parsing. If new JSONObject throws, mAdTemplate is
                // left as an empty, unparsed AdTemplate rather than null, and the error is only
                // logged.
                mAdTemplate = new AdTemplate();
                JSONObject jsonObject = new JSONObject(adTemplateJson);
                mAdTemplate.parseJson(jsonObject);
            } catch (Exception e) {
                com.kwad.sdk.core.log.Logger.printStackTraceOnly(e);
            }
        }
        if (bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            exposureRegion = bundle.getIntArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fired from onClose after the dialog has dismissed itself.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
