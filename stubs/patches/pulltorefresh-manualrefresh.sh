#!/usr/bin/env bash
# The app starts a load with setRefreshing() and expects its refresh listener to be called, as later
# versions of pull-to-refresh do; 2.1.1 only shows the refreshing header. This makes a manual refresh
# call the listener (pull-down for OnRefreshListener2) in the apklib source (target/apklib-src).
set -euo pipefail
f="${1:-target/apklib-src}/com/handmark/pulltorefresh/library/PullToRefreshBase.java"
grep -q 'Added for the app: a manual refresh' "$f" && exit 0
python3 - "$f" <<'PY'
import sys
p = sys.argv[1]
s = open(p).read()
old = """			setState(State.MANUAL_REFRESHING, doScroll);
"""
new = old + """			// Added for the app: a manual refresh calls the refresh listener.
			if (null != mOnRefreshListener) {
				mOnRefreshListener.onRefresh(this);
			} else if (null != mOnRefreshListener2) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
"""
assert s.count(old) == 1
open(p, 'w').write(s.replace(old, new))
PY
