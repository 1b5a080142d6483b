// Stand-in replacing emojicon 1.3.1's EmojiconEditText: the app's version is a SensitiveVerifyView (marks sensitive words) that also draws emoji.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

public class EmojiconEditText extends SensitiveVerifyView {

    private int emojiconSize;

    public EmojiconEditText(Context context) {
        super(context);
        emojiconSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        emojiconSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        emojiconSize = (int) getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (getText() != null && emojiconSize > 0) {
            EmojiconHandler.addEmojis(getContext(), getText(), emojiconSize, (int) getTextSize(), false);
        }
    }
}
