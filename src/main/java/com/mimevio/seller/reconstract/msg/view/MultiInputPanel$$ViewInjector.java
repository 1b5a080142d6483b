/*
 * Binds MultiInputPanel's edit text, panel toggles, send button, emoji pager with its indicator
 * and the two panel containers, and wires the input events to the panel's handlers. Touches on the
 * edit text go to touchEditBoard, a click on the picture button goes to showPicturePanel, and a
 * click on the emoji checkbox goes to switchKeyEmoj. The send button only gets a field here. reset
 * nulls all eight fields.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;

public class MultiInputPanel$$ViewInjector<T extends MultiInputPanel> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_edit_text, "field 'inputEditText' and method 'touchEditBoard'");
    target.inputEditText = (EmojiconEditText) finder.castView(view, R.id.input_edit_text, "field 'inputEditText'");
    // The handler's boolean is returned unchanged, so when touchEditBoard returns false the edit
    // text still processes the touch itself and keeps its focus and cursor handling.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.touchEditBoard(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.show_picture_panel, "field 'showPicturePanel' and method 'showPicturePanel'");
    target.showPicturePanel = (ImageView) finder.castView(view, R.id.show_picture_panel, "field 'showPicturePanel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPicturePanel();
        }
      });
    view = finder.findRequiredView(source, R.id.switch_keybord_emojicon, "field 'switchKeyEmoj' and method 'switchKeyEmoj'");
    target.switchKeyEmoj = (CheckBox) finder.castView(view, R.id.switch_keybord_emojicon, "field 'switchKeyEmoj'");
    // The checkbox has already flipped its checked state when this click is delivered, so
    // switchKeyEmoj reads the new state.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switchKeyEmoj(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton'");
    target.sendButton = (TextView) finder.castView(view, R.id.send_button, "field 'sendButton'");
    view = finder.findRequiredView(source, R.id.emoj_view_pager, "field 'emojViewPager'");
    target.emojViewPager = (ViewPager) finder.castView(view, R.id.emoj_view_pager, "field 'emojViewPager'");
    view = finder.findRequiredView(source, R.id.emoj_page_indicator, "field 'emojPageIndicator'");
    target.emojPageIndicator = (CirclePageIndicator) finder.castView(view, R.id.emoj_page_indicator, "field 'emojPageIndicator'");
    // The two panel containers are kept as plain views because the panel only changes their
    // visibility and height.
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureLayout'");
    target.pictureLayout = view;
    view = finder.findRequiredView(source, R.id.emoj_layout, "field 'emojLayout'");
    target.emojLayout = view;
  }

  @Override public void reset(T target) {
    target.inputEditText = null;
    target.showPicturePanel = null;
    target.switchKeyEmoj = null;
    target.sendButton = null;
    target.emojViewPager = null;
    target.emojPageIndicator = null;
    target.pictureLayout = null;
    target.emojLayout = null;
  }
}
