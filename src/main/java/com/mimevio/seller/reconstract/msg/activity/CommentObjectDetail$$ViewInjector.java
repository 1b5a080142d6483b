/*
 * Wires the comment detail screen's views into its fields and connects two click handlers. inject
 * looks each id up as a required view, casts it to the field's type and assigns it. The emoji
 * toggle both fills a field and calls checkEmoj on click, while the back button gets only a click
 * that calls onBackPressed. reset sets every injected field back to null.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.viewpagerindicator.CirclePageIndicator;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.ui.view.CustomRelativeLayout;
import com.mimevio.seller.ui.view.HeaderTimeCounter;

public class CommentObjectDetail$$ViewInjector<T extends CommentObjectDetail> implements ButterKnife.Injector<T>
{

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // Each lookup is required: the description string is used in the error ButterKnife raises when
    // the id is missing, so removing any of these ids from the layout makes inject fail.
    view = finder.findRequiredView(source, R.id.chat_content, "field 'chatContent'");
    target.chatContent = finder.castView(view, R.id.chat_content, "field 'chatContent'");
    view = finder.findRequiredView(source, R.id.check_emojicon, "field 'checkEmoj' and method 'checkEmoj'");
    target.checkEmoj = finder.castView(view, R.id.check_emojicon, "field 'checkEmoj'");
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap runs checkEmoj once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.checkEmoj();
      }
    });
    view = finder.findRequiredView(source, R.id.cpi_comment_emoticons, "field 'circlePager'");
    target.circlePager = finder.castView(view, R.id.cpi_comment_emoticons, "field 'circlePager'");
    view = finder.findRequiredView(source, R.id.emoticons_pager, "field 'emojPager'");
    target.emojPager = finder.castView(view, R.id.emoticons_pager, "field 'emojPager'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.relative_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.emojicon_layout, "field 'emojiconLayout'");
    // No cast here, since the field is declared as a plain View.
    target.emojiconLayout = view;
    view = finder.findRequiredView(source, R.id.time_counter, "field 'timeCounter'");
    target.timeCounter = finder.castView(view, R.id.time_counter, "field 'timeCounter'");
    view = finder.findRequiredView(source, R.id.listview, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.listview, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton'");
    target.sendButton = finder.castView(view, R.id.send_button, "field 'sendButton'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The view with id bubbleMessageView fills msgCount, so the id and field names differ.
    view = finder.findRequiredView(source, R.id.bubbleMessageView, "field 'msgCount'");
    target.msgCount = finder.castView(view, R.id.bubbleMessageView, "field 'msgCount'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hintTxt'");
    target.hintTxt = finder.castView(view, R.id.hint, "field 'hintTxt'");
    // The back button has no field; it is looked up only to attach the click that routes to the
    // activity's onBackPressed, which first closes an open emoji panel.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    // Only fields are cleared; the click listeners stay on the views.
    target.chatContent = null;
    target.checkEmoj = null;
    target.circlePager = null;
    target.emojPager = null;
    target.parentLayout = null;
    target.emojiconLayout = null;
    target.timeCounter = null;
    target.pullToRefreshView = null;
    target.sendButton = null;
    target.titleText = null;
    target.loadingLayout = null;
    target.msgCount = null;
    target.hintTxt = null;
  }
}
