// Stand-in for the emojicon kit's click listener that EmojiconGroupViewPager expects of its host: the served EmojiconGridFragment.OnEmojiconClickedListener.
package com.rockerhieu.emojicon;

public interface IOnEmojiconClickedListener extends EmojiconGridFragment.OnEmojiconClickedListener {
}
