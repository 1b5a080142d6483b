#!/usr/bin/env bash
# Adds setLastPage/isLastPage, which the app calls, to the pull-to-refresh 2.1.1 apklib source
# (target/apklib-src): on the last page, pulling from the end no longer starts a load.
# Run after the apklib sources are unpacked:  bash stubs/patches/pulltorefresh-lastpage.sh target/apklib-src
set -euo pipefail
f="${1:-target/apklib-src}/com/handmark/pulltorefresh/library/PullToRefreshBase.java"
grep -q 'mLastPage' "$f" && exit 0
sed -i -e '/abstract boolean isReadyForPullEnd/!s/isReadyForPullEnd()/(!mLastPage \&\& isReadyForPullEnd())/g' "$f"
sed -i '/^public abstract class PullToRefreshBase<T extends View>/a\
\
	// Added for the app: once the last page is shown, pulling from the end loads no more.\
	private boolean mLastPage = false;\
\
	public final void setLastPage(boolean lastPage) {\
		mLastPage = lastPage;\
	}\
\
	public final boolean isLastPage() {\
		return mLastPage;\
	}' "$f"
