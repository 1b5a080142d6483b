// Stand-in replacing emojicon 1.3.1's EmojiconEditText: the app's version is a SensitiveVerifyView (marks sensitive words) that also draws emoji.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

public class EmojiconEditText extends SensitiveVerifyView {

    private int emojiconSize;
    private boolean useSystemDefault;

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
            EmojiconHandler.addEmojis(getContext(), getText(), emojiconSize, (int) getTextSize(), useSystemDefault);
        }
    }

    /** Size in pixels of the drawn emoji. */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
    }

    /** Leaves emoji to the system font instead of drawing them. */
    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
