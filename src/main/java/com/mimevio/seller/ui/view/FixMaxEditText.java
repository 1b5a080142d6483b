/*
 * An EditText that limits its content by the length StringUtil.getCharLength reports plus an
 * alreadyInputLength offset. It trims edits that go past maxLength and shows a count such as
 * "35/140" in an optional prompt TextView. A watcher added in the constructor checks every change
 * and sets contentChange, which callers read and reset.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;

public class FixMaxEditText extends EditText{
    /**
     * Defaults used until init or the setters replace them.
     */
    int maxLength = 140;
    int minLength = 10;
    /**
     * Added to the watcher's count but not to the count setWordPromptText shows.
     */
    int alreadyInputLength = 0;
    TextView tv_word_prompt;
    Context context;
    boolean contentChange = false;

    public FixMaxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addTextChangedListener(textWatcher);
        setMaxLength(maxLength);
        setMinLength(minLength);
    }

    TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            contentChange = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = StringUtil.getCharLength(temp.toString()) + alreadyInputLength;
            editStart = getSelectionStart();
            editEnd = getSelectionEnd();
            if(tv_word_prompt != null) tv_word_prompt.setText(number + "/" + maxLength);
            // Example with maxLength 140: a count of 141 shows a toast quoting 70 and 140, removes
            // the character before the cursor, and puts the cursor back at its old start index.
            if (number > maxLength) {
                GlobalUtil.shortToast(context, "最多输入" + maxLength / 2 + "汉字或" + maxLength + "个字符");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // setText runs this watcher again, so the count is checked again on the shortened
                // text.
                setText(s);
                setSelection(tempSelection);
            }
        }
    };

    /**
     * maxLength is set before the prompt view because that setter writes a count against it. The
     * final setText("") fires the watcher, which rewrites the count with alreadyInputLength
     * included and sets contentChange to true.
     */
    public void init(int maxLength, int minLength, TextView tv_word_prompt, int alreadyInputLength){
        setMaxLength(maxLength);
        setMinLength(minLength);
        setPromptWordLenghtTextView(tv_word_prompt);
        setAlreadyInputLength(alreadyInputLength);
        setText("");
    }

    public void setPromptTextView(TextView tv){
        setPromptWordLenghtTextView(tv);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setPromptWordLenghtTextView(TextView tv_word_prompt) {
        this.tv_word_prompt = tv_word_prompt;
        setWordPromptText();
    }

    public void setAlreadyInputLength(int alreadyInputLength) {
        this.alreadyInputLength = alreadyInputLength;
    }

    public void setWordPromptText(){
        if(tv_word_prompt != null){
            int number = StringUtil.getCharLength(this.getText().toString());
            tv_word_prompt.setText(number + "/" + maxLength);
        }
    }

    public boolean isContentChange() {
        return contentChange;
    }

    /**
     * This is the only way to clear the flag; onTextChanged sets it on every edit, including the
     * setText("") in init.
     */
    public void setContentChange(boolean contentChange) {
        this.contentChange = contentChange;
    }
}
