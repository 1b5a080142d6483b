/*
 * Collects a user's problem report from a dialog and posts the case type, the typed reason and
 * optional SDK log text to api/Product/RecordText. The no-argument report() takes the type from
 * the checked radio button's tag and passes it with the reason to report(type, reason), which
 * builds the sender with call(). For type "1" the tail of the newest TIMManager log file is read
 * before sending; every other type sends an empty content. A loading dialog opens as soon as the
 * sender is built and closes in either server callback.
 */
package com.mimevio.seller.reconstract.txlive;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.tencent.TIMManager;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.AsyncRun;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.FileUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.io.File;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportLiveFaulter {

    public static void report() {
        final Activity context = ActivityManager.currentActivity();
        final View view = View.inflate(context, R.layout.dialog_report_ex_layout, null);

        MimevioDialog.createBuilder(context, 0)
                .setTitle("勾选问题提交反馈")
                .setCancelable(false)
                .setContentView(view)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Any click other than CANCEL submits, and the type is read from the
                        // checked button's tag, so each radio button in the layout must carry a
                        // string tag.
                        if (type != MimevioDialog.ClickType.CANCEL) {
                            final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.ex_group_view);
                            final View checkedView = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                            final EditText editText = (EditText) view.findViewById(R.id.reason_view);
                            report((String) checkedView.getTag(), editText.getText().toString());
                        }
                    }
                }).show();
    }

    public static void report(String type, String reason) {
        Call<String, Boolean> callable = call(type, reason);
        // Only type "1" reads the log, and that read and the upload run inside one AsyncRun task,
        // so the read finishes before the call; every other type posts at once with an empty
        // content.
        if (type.equals("1")) {//SDK log
            asynReport(callable);

        } else {
            callable.call("");
        }
    }

    private static void asynReport(final Call<String, Boolean> callable) {
        AsyncRun.run(new Runnable() {
            @Override
            public void run() {
                final String content = readRecentLog();
                callable.call(content);
            }
        });
    }

    private static Call<String, Boolean> call(final String type, final String reason) {
        // The loading dialog opens when the sender is built, not when it is invoked, so for type
        // "1" it stays up through the log read; only the two request callbacks dismiss it.
        final LoadingDialog loading = new LoadingDialog(ActivityManager.currentActivity());
        loading.show();
        return new Call<String, Boolean>() {
            @Override
            public Boolean call(String content) {

                JSONObject params = new JSONObject();
                try {
                    params.put("CaseType", type);
                    params.put("Reason", reason);
                    params.put("Content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request(params);
                return true;
            }

            private void request(JSONObject params) {
                MimevioRequest.post("api/Product/RecordText", params, new SimpleCallBack() {
                    @Override
                    public void onSuccess(Void data) {
                        loading.dismiss();
                        GlobalUtil.shortToast("反馈提交成功，我们会尽快排查您提交的问题");
                    }

                    @Override
                    public void onError(String msg) {
                        loading.dismiss();
                        GlobalUtil.shortToast(msg);
                    }
                });
            }
        };
    }

    public static void clear() {
        try {
            // This is the directory that readRecentLog() scans; any exception is printed and
            // swallowed, so clear() never throws to its caller.
            String path = TIMManager.getInstance().getLogPath();
            File file = new File(path);
            FileUtil.deleteFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads at most the last 500 KB of the most recently modified entry in the SDK log
     * directory. Returns "" when the directory is missing or empty, and null when reading throws.
     */
    public static String readRecentLog() {
        try {

            String path = TIMManager.getInstance().getLogPath();
            File file = new File(path);
            File[] files = file.listFiles();
            if (null == files || 0 == files.length)
                return "";

            // Start from the first entry and keep any entry with a strictly later lastModified, so
            // on a tie the earlier entry in listFiles order wins.
            File recentFile = files[0];
            for (File f : files) {
                if (f.lastModified() > recentFile.lastModified())
                    recentFile = f;
            }
            long len = recentFile.length();
            long offset = 0;
            // Example: a 600000-byte log exceeds 512000, so offset is 88000 and only the last
            // 512000 bytes are read; a 300000-byte log is read whole from offset 0.
            int max = 500 * 1024;//500K
            if (len > max)
                offset = len - max;

            return readFileContent(recentFile, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String readFileContent(File file, long offset) throws Exception {
        RandomAccessFile raf = new RandomAccessFile(file, "r");

        // A nonzero offset can land inside a line or inside a multi-byte character, so the first
        // line returned may be partial.
        raf.seek(offset);
        String tmp = "";
        StringBuilder result = new StringBuilder();

        while ((tmp = raf.readLine()) != null) {
            // readLine maps each byte to one char, so re-encoding as ISO-8859-1 restores the raw
            // bytes for UTF-8 decoding; the line terminator is dropped and none is added back, so
            // lines are joined end to end.
            result.append(new String(tmp.getBytes("ISO-8859-1"), "UTF-8"));
        }

        raf.close();
        return result.toString();
    }

}
