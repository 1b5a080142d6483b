package com.mimevio.seller.ui.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.netease.LDNetDiagnoService.LDNetMonitorService;

/**
 * Network check opened from Login and Settings: runs the network monitor against the
 * environment's diagnose host and shows its report.
 */
public class NetDiagnosisActivity extends BaseActivity {

    @InjectView(R.id.net_diagnosis_result)
    TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_diagnosis);
        ButterKnife.inject(this);
        resultView.setText("正在检测网络...");

        LDNetMonitorService.getInstance();
        LDNetMonitorService.startNetMonitor(MimevioEnvironment.getDiagnoseHost(), MimevioEnvironment.getDiagnosePath(),
                getApplicationContext(), new LDNetMonitorService.OnFinishListener() {
                    @Override
                    public void onFinish(final String monitorInfo) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resultView.setText(monitorInfo);
                            }
                        });
                    }
                });
    }
}
