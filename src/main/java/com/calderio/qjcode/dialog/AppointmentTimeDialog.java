/*
 * Wraps an OptionsPickerView that offers a two-level choice: five generated first-level labels,
 * each paired with its own list of eight second-level labels. The constructor fills both lists and
 * builds the picker once. After that, show() only displays it. The picker uses a custom layout
 * whose finish view closes it.
 */
package com.calderio.qjcode.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calderio.qjcode.R;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTimeDialog {
    /*选项1*/
    List<String> option1 = new ArrayList<>();
    /*选项2*/
    List<List<String>> option2 = new ArrayList<>();
    /**
     * Built in init from the constructor, so it is set before show() runs; the finish click
     * handler also reads it.
     */
    OptionsPickerView pvCustomOptions;
    public AppointmentTimeDialog(Context context){
        init(context);
    }

    public void show(){
        pvCustomOptions.show();
    };

    private void init(Context context) {
        for (int i = 0; i < 5; i++) {//遍历1级数据
            option1.add("测试数据" + i);

            List<String> opt2 = new ArrayList<>();
            // The inner list added at step i belongs to option1 entry i; labels join i and c, so
            // i=2, c=7 ends in 27.
            for (int c = 0; c < 8; c++) {//遍历2级数据
                opt2.add("测试2级数据" + i + c);
            }
            option2.add(opt2);
        }
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View view) {

            }
        })


                .setLayoutRes(R.layout.pickerview_time_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        // The layout passed to setLayoutRes must contain tv_finish, or the click
                        // setup below has no view to attach to.
                        final View tvFinish = v.findViewById(R.id.tv_finish);


                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The finish view only dismisses; the selection listener above has
                                // an empty body, so no choice is reported.
                                pvCustomOptions.dismiss();

                            }
                        });
                    }
                })
                .build();

        // Called after build so the picker exists; the two lists go in parallel, one inner list
        // per outer entry.
        pvCustomOptions.setPicker(option1, option2);//添加数据
    }
}
