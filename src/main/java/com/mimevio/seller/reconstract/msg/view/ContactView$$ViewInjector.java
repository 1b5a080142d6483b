/*
 * Looks up the ten views of a contact list row in the inflated layout and stores them in
 * ContactView's fields, and reset nulls the same ten. Fields typed as plain View are stored
 * without a cast, while the others are type-checked by castView before assignment. No listeners
 * are attached here, because ContactView sets its own click handling when data is bound.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class ContactView$$ViewInjector<T extends ContactView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_header, "field 'contactHeader'");
    target.contactHeader = (FrameCircleImageView) finder.castView(view, R.id.contact_header, "field 'contactHeader'");
    view = finder.findRequiredView(source, R.id.contact_title, "field 'contactTitle'");
    target.contactTitle = (TextView) finder.castView(view, R.id.contact_title, "field 'contactTitle'");
    view = finder.findRequiredView(source, R.id.contact_date, "field 'contactDate'");
    target.contactDate = (TextView) finder.castView(view, R.id.contact_date, "field 'contactDate'");
    view = finder.findRequiredView(source, R.id.contact_content, "field 'contactContent'");
    target.contactContent = (EmojiconTextView) finder.castView(view, R.id.contact_content, "field 'contactContent'");
    view = finder.findRequiredView(source, R.id.un_read_count, "field 'unReadCount'");
    target.unReadCount = (CountView) finder.castView(view, R.id.un_read_count, "field 'unReadCount'");
    // The field names differ from the layout ids here and in the next lookup: contact_marks feeds
    // contactRemark and red_marks feeds importantMark.
    view = finder.findRequiredView(source, R.id.contact_marks, "field 'contactRemark'");
    target.contactRemark = (TextView) finder.castView(view, R.id.contact_marks, "field 'contactRemark'");
    view = finder.findRequiredView(source, R.id.red_marks, "field 'importantMark'");
    target.importantMark = view;
    view = finder.findRequiredView(source, R.id.ignore_marks, "field 'ignoreMark'");
    target.ignoreMark = view;
    view = finder.findRequiredView(source, R.id.ignore_contact_msg_tip, "field 'ignoredMsgTip'");
    target.ignoredMsgTip = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Dropping every reference lets the views be released. The fields must not be used after this
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.contactHeader = null;
    target.contactTitle = null;
    target.contactDate = null;
    target.contactContent = null;
    target.unReadCount = null;
    target.contactRemark = null;
    target.importantMark = null;
    target.ignoreMark = null;
    target.ignoredMsgTip = null;
    target.line = null;
  }
}
