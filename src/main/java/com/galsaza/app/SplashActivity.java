/*
 * Launch entry that starts Splash2Activity and finishes itself at once, so Back from
 * Splash2Activity does not return here.
 */
package com.galsaza.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>
 * 启动时的过渡页，跳转至Splash2Activity
 *
 */
public class SplashActivity extends Activity {   
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        
        this.startActivity(new Intent(getApplicationContext(),Splash2Activity.class));
        this.finish();
    }
   

}
