/*
 * Lists saved drafts and lets the user reopen or delete them. DraftTask loads Diary objects from a
 * DiaryDao over DraftModel; the adapter is created and filled only in its onResult callback, with
 * a loading dialog shown until then. A long press asks for confirmation, then deletes the draft
 * from storage by its saveTime and removes its row. A tap marks the diary as a draft and opens
 * PublishDiaryActivity or LongNoteActivity, depending on NoteType. A CloseActivity event on
 * EventBus finishes the screen, and YLogNote records page views, clicks and deletions.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.DraftAdapter;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.diary.manager.DraftTask;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.ylog.YLogNote;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DraftBoxActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.draft_list)
    ListView draftList;
    DraftAdapter adapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_draft);
        mContext = this;
        ButterKnife.inject(this);
        // Registration lets onEventMainThread receive CloseActivity; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        createPage("seller_sq_select_caogao", "seller_sq_select_caogao");
        initData();
    }

    /**
     * Created in initData and reused by the delete path in longClick.
     */
    DiaryDao<DraftModel> draftDao;

    private void initData() {
        draftDao = new DiaryDao<>(this, DraftModel.class);
        mLoadingDialog.show();
        // The list has no adapter until this callback runs, so no row can be clicked before the
        // drafts have loaded.
        new DraftTask(draftDao) {

            @Override
            public void onResult(List<Diary> diaries) {
                super.onResult(diaries);
                adapter = new DraftAdapter(DraftBoxActivity.this);
                draftList.setAdapter(adapter);
                adapter.setList(diaries);
                mLoadingDialog.dismiss();
            }

        }.get();
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        finish();
    }

    //长按
    @OnItemLongClick(R.id.draft_list)
    public boolean longClick(AdapterView<?> parent, View view, final int position, long id) {
        MimevioDialog.createBuilder(this)
                .setSubmitName("确定")
                .setCancelName("取消")
                .setMessage("你确定要删除这篇草稿么?")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType type) {
                        // Nothing is deleted unless the confirm button was pressed; cancel leaves
                        // the draft in place.
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            Diary diary = adapter.getItem(position);
                            // Storage is keyed by saveTime; removing the row from the adapter
                            // afterwards updates the list without reloading from storage.
                            draftDao.delete(diary.saveTime);
                            adapter.remove(position);
                            YLogNote.newLog().delDraft();
                        }
                    }
                })
                .show();
        // Returning true consumes the long press, so itemClick is not also triggered.
        return true;
    }

    @OnItemClick(R.id.draft_list)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        //统计点击草稿
        YLogNote.newLog().clickDraft();
        Intent intent = new Intent();
        Diary diary = adapter.getItem(position);
        // isDraft is set before the diary is put in the intent, so the editor receives the draft
        // flag.
        diary.isDraft = true;
        intent.putExtra("data://DIARY_OBJ", diary);
        Class<?> clazz = null;
        // NoteType 1 or 4 opens PublishDiaryActivity and 3 opens LongNoteActivity.
        if (diary.NoteType == 1 || diary.NoteType == 4) {
            clazz = PublishDiaryActivity.class;
        } else if (diary.NoteType == 3) {
            clazz = LongNoteActivity.class;
        }
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    //关闭
    public void onEventMainThread(CloseActivity activity) {
        if (activity != null) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is logged on every resume, including each return from an opened draft, not only on
        // first display.
        YLogNote.newLog().showDraft();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
