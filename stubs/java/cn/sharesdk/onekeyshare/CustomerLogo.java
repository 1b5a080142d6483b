// Stand-in for ShareSDK OneKeyShare's CustomerLogo (an extra button on the share panel).
package cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {

    public Bitmap logo;
    public String label;
    public View.OnClickListener listener;
}
