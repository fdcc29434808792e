/*
 * Shows payment instructions, passed in as HTML, inside a collapsible section. onCreateView
 * inflates the layout, binds its views, then configures and fills the WebView from the
 * "instruction" argument. A tap on the header row toggles the section and swaps its label and
 * caret icon between the show and hide states.
 */
package com.fenrario.invit.ui.fragment.payment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

public class PaymentInstructionFragment extends Fragment{
    private static final String TAG = PaymentInstructionFragment.class.getSimpleName();
    private String instructionValue;
    @BindView(R.id.showInstruction)
    public RelativeLayout showInstruction;
    @BindView(R.id.instruction)
    public LinearLayout instruction;
    @BindView(R.id.tvShowInstruction)
    public MyTextView tvShowInstruction;
    @BindView(R.id.icCaret)
    public MyTextView icCaret;
    @BindView(R.id.textInstruction)
    public WebView textInstruction;


    public PaymentInstructionFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_instruction, container, false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView(){
        Bundle bundle = getArguments();
        // Without arguments, only the default error message is shown and the WebView is left
        // unconfigured and empty.
        if(bundle == null){
            Utils.showMessage(getContext(),getResources().getString(R.string.default_error));
            return;
        }
        instructionValue = bundle.getString("instruction");
        textInstruction.setVisibility(View.VISIBLE);
        WebSettings settings = textInstruction.getSettings();
        // A wide viewport with overview mode lays the page out at full width and zooms out to fit
        // it on screen. setInitialScale(1) asks for the smallest start zoom.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.LARGER);
        textInstruction.setInitialScale(1);
        textInstruction.buildDrawingCache();
        // The webViewClient field is assigned when the fragment is constructed, so it is already
        // set here; with a client set, links tapped in the page open inside this WebView.
        textInstruction.setWebViewClient(webViewClient);
        textInstruction.loadDataWithBaseURL("",instructionValue, "text/html","UTF-8","");
    }

    @OnClick(R.id.showInstruction)
    public void onShowInstructionClick(){
        // Only GONE counts as collapsed; a section that is VISIBLE or INVISIBLE is turned to GONE
        // by the else branch.
        if(instruction.getVisibility() == View.GONE){
            tvShowInstruction.setText(getContext().getResources().getString(R.string.hide_instruction));
            icCaret.setText(getContext().getResources().getString(R.string.ic_angle_down));
            instruction.setVisibility(View.VISIBLE);
        }else{
            tvShowInstruction.setText(getContext().getResources().getString(R.string.show_instruction));
            icCaret.setText(getContext().getResources().getString(R.string.ic_angle_up));
            instruction.setVisibility(View.GONE);
        }
    }


    /**
     * Neither callback adds anything: onPageStarted only defers to the superclass and
     * onPageFinished is empty.
     */
    private WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };
}
