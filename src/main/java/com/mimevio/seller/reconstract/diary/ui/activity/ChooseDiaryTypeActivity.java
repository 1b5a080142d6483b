/*
 * Lets the user pick which kind of diary entry to create. On creation it counts the saved drafts
 * stored for the current AccountService user, and if there are any it hands off to
 * DiaryUtils.openDraft. The two choice taps start DiaryThemeActivity, or PhotoAlbumActivity with
 * mode 0. The static open method lets other screens start it.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;

import java.util.List;

public class ChooseDiaryTypeActivity extends BaseActivity {

    /**
     * Draft count for the current user, written only by queryDiary and read by init.
     */
    private int size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_note_type_layout);
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        // Must run before the check below, which reads the size this call sets.
        queryDiary(this);
        if (size > 0) {
            DiaryUtils.openDraft(this);
        }
    }

    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.long_note_layout)
    public void createNote() {
        Intent intent = new Intent(this, DiaryThemeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.normal_note_layout)
    public void createLongNote() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        intent.setClass(this, PhotoAlbumActivity.class);
        bundle.putInt("data://diary//mode", 0);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void queryDiary(Context context) {
        DiaryDao dao = new DiaryDao<DraftModel>(context, DraftModel.class);
        String userId = AccountService.getInstance().getUserId();
        // Drafts are matched on the UserId column equal to the current user's id.
        List<DraftModel> list = dao.queryForEq("UserId", userId);
        // A null result counts as zero drafts, so no draft is opened.
        size = list == null ? 0 : list.size();
    }

    public static void open(Context context)
    {
        Intent intent = new Intent(context, ChooseDiaryTypeActivity.class);
        context.startActivity(intent);
    }
}
