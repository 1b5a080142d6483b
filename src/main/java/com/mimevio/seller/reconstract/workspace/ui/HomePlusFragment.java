/*
 * Shows a full-screen bottom dialog with shortcuts to create a product, a live session, a note or
 * an interactive live session, plus a close button. Each shortcut dismisses the dialog first and
 * then opens its flow from the host activity. Once the view exists, the account service decides
 * whether the interactive-live entry is shown. Then the close button spins in while the entries
 * slide up in a staggered sequence. Views are injected by ButterKnife in onCreateView and released
 * in onDestroyView.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.ui.activity.ChooseDiaryTypeActivity;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.ui.ChooseLiveTypeActivity;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;

public class HomePlusFragment extends DialogFragment {
    @InjectView(R.id.create_product)
    TextView createProduct;
    @InjectView(R.id.create_live)
    TextView createLive;
    @InjectView(R.id.create_note)
    TextView createNote;
    @InjectView(R.id.create_interactive_live)
    TextView createInteractiveLive;

    @InjectView(R.id.close_button)
    ImageView closeButton;

    /**
     * Root of the inflated layout, kept so startAnimation can fade it; it is null until
     * onCreateView runs.
     */
    View mainContent;

    /**
     * translationY keyframes in pixels, shared by every entry. Each entry starts 100 below its
     * place, rises to 60, overshoots to 30 above, holds there for one segment and settles at 0.
     */
    float[] animatorProperty = new float[]{100, 60, -30, -30, 0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because DialogFragment applies it when it builds the dialog in
        // onCreateDialog, which runs later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainContent = inflater.inflate(R.layout.fragment_home_plus, container, false);
        ButterKnife.inject(this, mainContent);

        return mainContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Visibility has to be set before startAnimation, which animates the interactive-live
        // entry only when it is visible.
        initParams();

        startAnimation();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        setWindowStyle(window);

        return dialog;
    }

    private void initParams() {
        Boolean isLimitInteractiveLive = AccountService.getInstance().isLimitCreatInteractiveLive();
        createInteractiveLive.setVisibility(isLimitInteractiveLive ? View.GONE : View.VISIBLE);
    }

    /**
     * Match-parent width and height with bottom gravity let the dialog window cover the whole
     * screen anchored at the bottom.
     */
    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowparams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        // requestFeature is accepted here because the dialog has no content yet; DialogFragment
        // sets the content view after onCreateDialog returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(Activity context) {
        // The simple class name serves as the fragment tag.
        show(context.getFragmentManager(), getClass().getSimpleName());
    }

    public static HomePlusFragment newInstance(Bundle bundle) {
        HomePlusFragment fragment = new HomePlusFragment();
        return fragment;
    }

    @OnClick(R.id.create_product)
    public void createProduct() {
        // Each shortcut handler dismisses the dialog before starting its flow.
        dismiss();
        ProductUtils.createProduct(getActivity());
    }

    @OnClick(R.id.create_live)
    public void setCreateLive() {
        dismiss();
        ChooseLiveTypeActivity.open(getActivity());
    }

    @OnClick(R.id.create_note)
    public void createNote() {
        dismiss();
        ChooseDiaryTypeActivity.open(getActivity());
    }

    @OnClick(R.id.create_interactive_live)
    public void createInteractiveLive() {
        dismiss();
        InteractiveLiveUtils.creatInteractive(getActivity());
    }

    @OnClick(R.id.close_button)
    public void closeButton() {
        dismiss();
    }

    public void startAnimation() {
        // Alpha 0.9 leaves the content slightly translucent, and nothing in this class changes it
        // back.
        mainContent.setAlpha(0.9f);

        // The close button turns from 135 degrees back to 0 over 1200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(closeButton, "rotation",
                new float[]{135, 0});
        objectAnimator.setDuration(1200);
        objectAnimator.start();

        // All entries start together, and their durations grow by 100 ms each, so the stagger
        // comes only from their length. When the interactive-live entry is hidden, note still uses
        // 1300, which leaves a 200 ms step after live.
        _startAnimation(createProduct, 1000, animatorProperty);
        _startAnimation(createLive, 1100, animatorProperty);
        if (createInteractiveLive.getVisibility() == View.VISIBLE) {
            _startAnimation(createInteractiveLive, 1200, animatorProperty);
        }

        _startAnimation(createNote, 1300, animatorProperty);
    }

    private void _startAnimation(View view, int duration, float[] distance) {
        // The array is used as keyframes spread evenly over the duration. With five values there
        // are four equal segments, for example 250 ms each for the 1000 ms entry.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", distance);

        anim.setDuration(duration);
        anim.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields through the view injector's reset.
        ButterKnife.reset(this);
    }

}
