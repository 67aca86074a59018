/*
 * Shows a dialog built from layout_dialog with a title, an icon and up to two optional messages.
 * The constructor stores these values, and onCreate applies them. Each message view is shown only
 * when its text is non-empty; otherwise it is set to GONE, so its space collapses. The cancel
 * button runs the optional CancelListener and then dismisses the dialog, and that handler is the
 * only dismiss call in this class.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.coroutine.ViewIds;

import com.pelvevan.apk_download.R;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends AppCompatDialog {
    public final String message;
    public final CancelListener cancelListener;
    public final String secondaryMessage;
    public final String title;
    public final int iconRes;


    /**
     * context must be non-null or checkParameterIsNotNull throws; the other arguments may be null,
     * and a null cancelListener just skips the callback. Theme 0 lets AppCompatDialog use its
     * default dialog theme.
     */
    public ConfirmDialog(Context context, String message, String secondaryMessage, String title, int iconRes, CancelListener cancelListener) {
        super(context, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.message = message;
        this.secondaryMessage = secondaryMessage;
        this.title = title;
        this.iconRes = iconRes;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);
        // With cancel disabled, back presses and outside taps leave the dialog open, so the cancel
        // button is the way out.
        setCancelable(false);
        TextView tvContent;
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
        if (!TextUtils.isEmpty(message)) {
            tvContent = (TextView) findViewById(ViewIds.dialog_tvContent);
            if (tvContent != null) {
                tvContent.setText(message);
            }
            TextView tvContentShown = (TextView) findViewById(ViewIds.dialog_tvContent);
            if (tvContentShown != null) {
                tvContentShown.setVisibility(View.VISIBLE);
            }
        } else {
            final TextView tvContentHidden = (TextView) findViewById(ViewIds.dialog_tvContent);
            if (tvContentHidden != null) {
                tvContentHidden.setVisibility(View.GONE);
            }
        }


        TextView tvContent2;
        if (!TextUtils.isEmpty(this.secondaryMessage)) {
            tvContent2 = (TextView)this.findViewById(ViewIds.dialog_tvContent2);
            if (tvContent2 != null) {
                tvContent2.setText(this.secondaryMessage);
            }
            tvContent2 = (TextView)this.findViewById(ViewIds.dialog_tvContent2);
            if (tvContent2 != null) {
                tvContent2.setVisibility(View.VISIBLE);
            }
        } else {
            final TextView tvContent3 = (TextView)this.findViewById(ViewIds.dialog_tvContent2);
            if (tvContent3 != null) {
                tvContent3.setVisibility(View.GONE);
            }
        }

        // The title is set unconditionally; a null title shows as blank text.
        TextView tvTitle = (TextView)this.findViewById(ViewIds.dialog_tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(this.title);
        }

        ((ImageView)this.findViewById(ViewIds.dialog_ivIcon)).setImageResource(this.iconRes);
        Button btnCancel = (Button)this.findViewById(ViewIds.btnCancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The listener runs before dismiss, so it sees the dialog still showing.
                    CancelListener listener = ConfirmDialog.this.cancelListener;
                    if (listener != null) {
                        listener.onCancel();
                    }

                    ConfirmDialog.this.dismiss();
                }
            });
        }

    }

    /**
     * Notified when the cancel button is pressed, just before the dialog closes.
     */
    public interface CancelListener {
        void onCancel();
    }
}
