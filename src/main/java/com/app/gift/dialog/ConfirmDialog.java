/*
 * Wraps an AlertDialog whose window content is replaced by a custom layout with an optional title,
 * an optional message and up to two buttons. show builds and displays the dialog and looks up its
 * views. Every setter that touches dialog or a button must therefore be called after show, because
 * those fields are null until then. The cancel button closes the dialog by default. The OK button
 * has no action until setPositiveClickListener is called.
 */
package com.app.gift.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.gift.R;

public class ConfirmDialog {

    /**
     * Created anew on each show call, so listeners attached to an earlier dialog do not carry over
     * to the next one.
     */
    private AlertDialog dialog;
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        // Uses cancel rather than dismiss, so an OnCancelListener set through setCancelListener
        // also fires.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public void setKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /**
     * show配置在listener之前
     *
     * @param title            标题
     * @param message          内容
     * @param cancelButtonText 取消按钮文字，为null时隐藏该按钮
     * @param okButtonText     确定按钮文字，为null时隐藏该按钮
     */
    public void show(CharSequence title, final CharSequence message, final String cancelButtonText,
                     final String okButtonText) {
        if (context == null) {
            return;
        }
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when first shown and would overwrite the custom one.
        dialog.show();

        Window window = dialog.getWindow();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        window.setContentView(R.layout.custom_confirm_dialog);

        titleView = (TextView) window.findViewById(R.id.custom_title);
        // Title and message are made visible only when non-null; for null they keep whatever
        // visibility the layout gives them.
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        messageView = (TextView) window.findViewById(R.id.custom_message);
        if (message != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        View divider = window.findViewById(R.id.divider);
        positiveButton = (Button) window.findViewById(R.id.custom_btn_ok);
        negativeButton = (Button) window.findViewById(R.id.custom_btn_cancel);

        // Each button text has three cases: null hides the button, an empty string keeps the
        // layout's default label, and anything else replaces the label; for example okButtonText
        // "" shows the OK button with its layout text.
        if (okButtonText == null) {
            positiveButton.setVisibility(View.GONE);
        } else if (okButtonText.length() > 0) {
            positiveButton.setText(okButtonText);
        }

        // Hiding the cancel button also hides the divider that sits between the two buttons.
        if (cancelButtonText == null) {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else if (cancelButtonText.length() > 0) {
            negativeButton.setText(cancelButtonText);
        }

        // Set last, so the cancel button closes the dialog unless setNegativeClickListener later
        // replaces this listener.
        negativeButton.setOnClickListener(new DismissClickListener(this));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * 为确定按钮添加点击事件
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }
}
