package com.calderio.qjcode.ccb.companybank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the China Construction Bank (建行) entry page, which comes from the bank's SDK and is
 * not available here: it shows the menu title and says the service cannot be opened.
 */
public class CCBMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "建设银行" : title);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("建设银行服务暂不可用");
        setContentView(message);
    }
}
