/*
 * Bottom sheet dialog that shows a fixed item layout, opens collapsed at a 300-pixel peek height,
 * cannot be swiped away and does not dim the screen behind it. newInstance stores an item count in
 * the fragment arguments. Once the dialog is shown, onCreateView's show listener sets up the
 * sheet's behaviour and gives it a callback that only logs. onStart then adjusts the window's dim
 * settings.
 */
package com.fenrario.invit.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.Log;

public class CardDialogFragment extends BottomSheetDialogFragment {

    private static final String TAG = CardDialogFragment.class.getSimpleName();

    private static final String ARG_ITEM_COUNT = "item_count";

    /**
     * Logs every state change and slide, and dismisses the dialog once the sheet reaches
     * STATE_HIDDEN.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            Log.e(TAG, "onStateChanged");

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                Log.e(TAG, "hidden");
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            Log.e(TAG, "onSlide");
        }
    };

    /**
     * The count goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CardDialogFragment newInstance(int itemCount) {
        final CardDialogFragment fragment = new CardDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The sheet container and its behaviour are looked up only when the dialog is shown, after
        // its content has been placed in the sheet.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final BottomSheetDialog d = (BottomSheetDialog) dialog;

                // BottomSheetBehavior.from throws IllegalArgumentException if this view lacks a
                // BottomSheetBehavior.
                final View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // setPeekHeight takes pixels, so the visible height changes with screen density.
                int peekHeight = 300;
                behavior.setPeekHeight(peekHeight);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // With hiding off, the sheet cannot be dragged to STATE_HIDDEN, so a
                // dismiss-on-hidden callback would never fire.
                behavior.setHideable(false);
                // This callback replaces any earlier one on the behaviour and only logs.
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        android.util.Log.d(TAG, "onStateChanged: ");
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        android.util.Log.d(TAG, "onSlide: ");
                    }
                });
            }
        });

        return inflater.inflate(R.layout.fragment_item_list_dialog_item, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        // FLAG_DIM_BEHIND stays on but with a dim amount of zero, so the content behind the sheet
        // stays undimmed; this runs in onStart, once the dialog window exists.
        windowParams.dimAmount = 0;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }
}
