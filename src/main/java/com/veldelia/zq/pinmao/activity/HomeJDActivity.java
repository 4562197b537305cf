/*
 * Opens HomeTypeAllActivity's goods screen titled 京东 with the JD radio checked.
 */
package com.veldelia.zq.pinmao.activity;

import com.veldelia.zq.pinmao.R;

/**
 * The 京东 goods home: HomeTypeAllActivity's screen opened on the JD platform.
 */
public class HomeJDActivity extends HomeTypeAllActivity {

  @Override
  public void initView() {
    // Runs first because it reads keyword and platform from the extras, which the lines below then
    // overwrite.
    super.initView();
    keyword = "京东";
    platform = R.id.btnJD;
  }
}
