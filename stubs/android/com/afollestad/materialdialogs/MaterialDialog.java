/*
 * Stand-in for the material-dialogs library, whose Builder releases need support libraries that aren't
 * served here: only what the app calls, a dialog with an indeterminate progress bar and a message.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        int padding = Math.round(24 * builder.context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (builder.progress) {
            ProgressBar progressBar = new ProgressBar(builder.context);
            progressBar.setIndeterminate(builder.indeterminate);
            layout.addView(progressBar);
        }
        TextView content = new TextView(builder.context);
        content.setText(builder.content);
        content.setPadding(padding, 0, 0, 0);
        layout.addView(content);
        setContentView(layout);
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private boolean progress;
        private boolean indeterminate;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        /** Shows a progress bar; the app asks for an indeterminate one. */
        public Builder progress(boolean indeterminate, int max) {
            // The max argument is ignored in this stub. In material-dialogs, max sets the maximum
            // of a determinate bar.
            progress = true;
            this.indeterminate = indeterminate;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
