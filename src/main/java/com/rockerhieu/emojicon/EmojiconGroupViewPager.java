/*
 * A fragment that splits an emoji array into pages of at most columns × rows entries and shows
 * each page as a grid fragment in a ViewPager with a circle indicator. onCreateView reads the
 * array and the system-default flag from the arguments, falling back to People.DATA when there are
 * none. It then starts MyThread, which slices the array off the UI thread and posts back through
 * the Handler to install the adapter and the indicator. Every page gets the same recents callback;
 * by default that is this fragment, whose addRecentEmoji does nothing.
 */
package com.rockerhieu.emojicon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.emojicon.R;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 
* 组表情
*/

public class EmojiconGroupViewPager extends Fragment implements ViewPager.OnPageChangeListener, EmojiconRecents {
    
	ViewPager emojisPager; //emoji 展示页面
    CirclePageIndicator circlePageIndicator; //页面指示器

    
    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    private Emojicon[] mData; //emoji 数据
    Activity activity;
    private PagerAdapter mEmojisAdapter; //emoji 适配器
    private boolean mUseSystemDefault = false;
    /**
     * Field initializers run in order, so OneScreenShowMaxCount below is fixed at 9 * 6 = 54 when
     * the object is built; changing columns or rows afterwards does not update it.
     */
    protected int columns = 9; 
    protected int rows = 6; 

	//屏幕显示表情包个数，计算方法： X行  乘以 Y列  =  N
    int OneScreenShowMaxCount = columns*rows;
    ArrayList<EmojiconGridFragment> emojiconGridFragmentList = new ArrayList<EmojiconGridFragment>();
    
    
    
    
    protected static EmojiconGroupViewPager newInstance(Emojicon[] emojicons, EmojiconRecents recents) {
        return newInstance(emojicons, recents, false);
    }

    /**
     * The recents object is set on the instance rather than stored in the arguments, so a fragment
     * the system recreates from its arguments falls back to itself as recents.
     */
    protected static EmojiconGroupViewPager newInstance(Emojicon[] emojicons, EmojiconRecents recents, boolean useSystemDefault) {
        EmojiconGroupViewPager emojiGridViewPagerFragment = new EmojiconGroupViewPager();
        Bundle args = new Bundle();
        args.putSerializable("emojicons", emojicons);
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        emojiGridViewPagerFragment.setArguments(args);
        emojiGridViewPagerFragment.setRecents(recents);
        return emojiGridViewPagerFragment;
    }

    //设置起始下标
    public void setStartIndex(){
        // emojisPager is null until onCreateView has run, so calling this earlier does nothing.
        if(emojisPager != null){
        	emojisPager.setCurrentItem(0);
        }
    }

    //设置末尾下标
    public void setEndIndex(){
        if(emojisPager != null){
        	emojisPager.setCurrentItem(haveScreenCount);
        }
    }

    @SuppressLint("NewApi")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.emojicon_viewpager_grid, container, false);
        //获取表情页面
        emojisPager = (ViewPager) view.findViewById(R.id.emojis_pager);
        //获取指示器
        circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // while swiping.
        emojisPager.setOffscreenPageLimit(5);        
        Bundle bundle = getArguments();
        if(bundle == null) {
            mData = People.DATA;
            mUseSystemDefault = false;
        }else {
            Object[] objects = (Object[])getArguments().getSerializable("emojicons");
			// The deserialized array may come back as Object[], so its elements are copied into a
			// fresh Emojicon[]; any element that is not an Emojicon makes toArray throw
			// ArrayStoreException.
			mData = Arrays.asList(objects).toArray(new Emojicon[objects.length]);
            mUseSystemDefault = bundle.getBoolean(USE_SYSTEM_DEFAULT_KEY);
        }
        // Slicing runs off the UI thread; the pager stays empty until the posted runnable sets the
        // adapter. A recreated view slices its pages anew.
        emojiconGridFragmentList.clear();
        Thread thread = new MyThread();
        thread.start();
        return view;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("emojicons", mData);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The activity takes precedence over a parent fragment; if neither implements the
        // listener, attaching fails with IllegalArgumentException.
        if (activity instanceof IOnEmojiconClickedListener) {
			mOnEmojiconClickedListener = (IOnEmojiconClickedListener) activity;
        }else if (getParentFragment() instanceof IOnEmojiconClickedListener){
        	mOnEmojiconClickedListener = (IOnEmojiconClickedListener) getParentFragment();
        }else {
            throw new IllegalArgumentException(activity + " must implement interface " + IOnEmojiconClickedListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        // Dropping the listener on detach keeps the fragment from holding on to its old host.
        mOnEmojiconClickedListener = null;
        super.onDetach();
    }

    @Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
    
    /**
     * Serves the prebuilt fragments by position; when the state adapter drops an off-screen page
     * and asks getItem again, it gets the same instance back from the list.
     */
    private static class EmojisPagerAdapter extends FragmentStatePagerAdapter {
        private List<EmojiconGridFragment> fragments;

        public EmojisPagerAdapter(FragmentManager fm, List<EmojiconGridFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    
    private EmojiconRecents mRecents = this;
	/**
	 * The Handler binds to the looper of the thread that constructs the fragment, so the runnable
	 * posted from MyThread runs there; the adapter and view calls in it need that to be the UI
	 * thread.
	 */
	Handler handler = new Handler();
	int haveScreenCount;
    private IOnEmojiconClickedListener mOnEmojiconClickedListener;
    
    public class MyThread extends Thread {
    	
		@SuppressLint("NewApi")
    	@Override
    	//在新线程中加载数据
		public void run() {
			//获取活动开始时间
			long startTime = System.currentTimeMillis();
			//获取表情个数才能分多少组（多少组决定有多少滑动界面）
			//计算应该有多少组
			haveScreenCount = mData.length / OneScreenShowMaxCount + ( mData.length % OneScreenShowMaxCount == 0 ? 0 : 1); 
			
			//记录起始下标
			int start = 0;
			//记录截止下标
			int end = 0;
			// With 120 emojis and 54 per screen, haveScreenCount is 2 + 1 = 3, and the loop copies
			// [0,54), [54,108) and [108,120). The last pass takes its end from mData.length, so
			// the final page holds the remainder. An empty array gives zero pages and no
			// fragments.
			for(int i = 1 ; i <= haveScreenCount ; i++ ){
				if(i == haveScreenCount){
					end = mData.length;
				}else{
					end = i * OneScreenShowMaxCount;
				}
				Emojicon[] data = Arrays.copyOfRange( mData, start , end);
				EmojiconGridFragment emojiconGridFragment = EmojiconGridFragment.newInstance(data, mRecents, mUseSystemDefault);
				// The list is filled completely before the post below, so the adapter built in the
				// posted runnable sees every page.
				emojiconGridFragmentList.add(emojiconGridFragment);
				start = end;
			}
			
			// Setting the adapter and indicator is deferred to the Handler's thread because views
			// may only be touched there.
			handler.post(new Runnable() {
				@Override
				public void run() {
					
					
                    mEmojisAdapter = new EmojisPagerAdapter(getChildFragmentManager(), emojiconGridFragmentList);
                    emojisPager.setAdapter(mEmojisAdapter);
                    circlePageIndicator.setViewPager(emojisPager);
                    long endTime = System.currentTimeMillis(); 
                    Log.v("Thread", Thread.currentThread().getName() +"Have time=" +(endTime - startTime));
				}
			});
		}
    }




	@Override
	public void addRecentEmoji(Context context, Emojicon emojicon) {
	}

	private void setRecents(EmojiconRecents recents) {
        mRecents = recents;
    }
}
