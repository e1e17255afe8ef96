/*
 * Edits one string. The EditText starts with the launching intent's "text" extra, 保存 writes the
 * edited text back under the same key and returns the launching intent, and back finishes with no
 * result, dropping the edits.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lansanex.yx.R;

/**
 * One-field text editor, filled from the "text" extra; 保存 sends the edited text back as extra
 * "text" with RESULT_OK.
 */
public class EditQianmingActivty extends BaseActivity {

    public static int TEXT_REQUEST = 213242112;

    private EditText etText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editqianming);
        initView();
        initData();
    }

    @Override
    public void initView() {
        etText = (EditText) findViewById(R.id.et_text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the "text" key overwrites the incoming value on the launching intent,
                // which is the intent returned. Saving unchanged text returns it as it came, and a
                // missing extra comes back with no characters.
                getIntent().putExtra("text", etText.getText().toString());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    public void initData() {
        etText.setText(getIntent().getStringExtra("text"));
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }
}
