package com.app.gift.util;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.gift.R;

/**
 * Shows a short toast with a custom layout displaying the given text, using ToastUtil's shared
 * context. ToastUtil posts it to the application handler, so run executes on that handler's
 * thread.
 */
final class StringToastTask implements Runnable {
    final String message;

    StringToastTask(String str) {
        message = str;
    }

    public void run() {
        Toast toast = new Toast(ToastUtil.context);
        toast.setDuration(Toast.LENGTH_SHORT);
        View v = View.inflate(ToastUtil.context, R.layout.toast_layout,
                null);
        TextView title = (TextView) v.findViewById(R.id.txt_toast_text);
        // The String overload of setText displays the text as it is.
        title.setText(message);
        toast.setView(v);
        toast.show();
    }
}
