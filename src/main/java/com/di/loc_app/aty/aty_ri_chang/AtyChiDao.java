/*
 * Displays the aty_chi_dao layout; onCreate only calls super and sets that content view, with no
 * further logic.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.di.loc_app.R;

/**
 * 迟到处理界面
 */
public class AtyChiDao extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_chi_dao);
    }
}
