/*
 * Shows a list of image-and-text entries as one styled text in an emoji-capable text view. Each
 * setter stores the entries and calls getImageTextSpan. That method builds a spannable in which
 * every entry with a positive drawable id is prefixed by the placeholder, and the placeholder's
 * first character carries an ImageLabelSpan sized by drawableScale.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.mimevio.seller.R;

import java.util.ArrayList;

public class ImageTextView extends EmojiconTextView {

  private String                   placeholder   = "占 ";
  private Context                  mContext;
  private float                    drawableScale = 1;
  private ArrayList<ImageTextEntity> mList = new ArrayList<ImageTextEntity>();

  public ImageTextView(Context context) {
    this(context, null);
  }

  public ImageTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;

    TypedArray typedArray = getContext()
        .obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyle, 0);
    // Reading the attribute overrides the field default of 1, so a view that sets no drawableScale
    // in XML or in code scales its icons by 1.1.
    drawableScale = typedArray.getFloat(R.styleable.ImageTextView_drawableScale, 1.1f);
    typedArray.recycle();
  }

  public Spanned getImageTextSpan() {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    for (ImageTextEntity entity : mList) {
      int icon_resource_id = entity.drawableId;
      String tips = placeholder + entity.getText();
      // Entries with a drawable id of zero or less add only their text, without the placeholder,
      // so no gap appears before them.
      if (icon_resource_id <= 0) {
        stringBuilder.append(entity.getText());
        continue;
      }

      // the first placeholder character is replaced by the image
      SpannableString spannableString = new SpannableString(tips);
      ImageLabelSpan imgSpan = new ImageLabelSpan(getContext(), icon_resource_id, drawableScale);
      // The span covers index 0 to 1, which is only the placeholder's first character; its
      // trailing space stays as a gap between the image and the text.
      spannableString.setSpan(imgSpan, 0, 1, 24);

      stringBuilder.append(spannableString);
    }
    return stringBuilder;
  }

  public void setImageTexts(ArrayList<ImageTextEntity> list) {
    if (null != list) {
      // The list is kept by reference, so a later setImageText clears and refills the same list
      // the caller passed in.
      mList = list;
      setText(getImageTextSpan());
    }
  }
  
  public void setImageText(ImageTextEntity imageText) {
    mList.clear();
    mList.add(imageText);
    setText(getImageTextSpan());
  }

  public void setImageTexts(ArrayList<ImageTextEntity> list, float scale) {
    drawableScale = scale;
    setImageTexts(list);
  }

  public Drawable getCompoundDrawable(@DrawableRes int resId, float drawableScale) {
    Drawable drawable = mContext.getResources().getDrawable(resId);
    // Bounds are the drawable's minimum size times the scale, truncated to int: a 40 by 30
    // drawable at scale 1.1 gets 44 by 33.
    drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() * drawableScale),
        (int) (drawable.getMinimumHeight() * drawableScale));
    return drawable;
  }
}
