/*
 * Shows a themed dialog with a message and up to two buttons, built from the dialog_custom layout
 * over a dimmed background. ButterKnife fills the view fields in the constructor, so the setters
 * work only after construction. Each button setter reveals its button, sets its label and sends
 * clicks to an OnDialogClick along with this dialog. The two setters set the shared divider in
 * opposite ways, so the order of the calls decides whether the divider shows.
 */
package com.fenrario.invit.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class DialogCustom extends Dialog {

    @BindView(R.id.tvMessage)
    MyTextView tvMessage;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.btnPositive)
    MyButton btnPositive;
    @BindView(R.id.btnNegative)
    MyButton btnNegative;

    public DialogCustom(@NonNull Context context) {
        super(context, R.style.TransparentDialogTheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dialog_custom);
        ButterKnife.bind(this);
    }

    public void setMessage(String message) {

        tvMessage.setText(message);
    }

    /**
     * Hides the divider, so calling this after setNegativeButton hides the divider that call made
     * visible.
     */
    public void setPositiveButton(String label, OnDialogClick onDialogClick) {
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(label);
        btnPositive.setOnClickListener(v -> {
            onDialogClick.onClick(DialogCustom.this);
        });
        divider.setVisibility(View.GONE);

    }

    public void setNegativeButton(String label, OnDialogClick onDialogClick) {
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(label);
        btnNegative.setOnClickListener(v -> {
            onDialogClick.onClick(DialogCustom.this);
        });
        divider.setVisibility(View.VISIBLE);

    }

    public interface OnDialogClick {
        void onClick(DialogCustom dialog);
    }
}
